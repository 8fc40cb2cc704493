package unnamed;

public final class DelegatingCallback implements RetryListener, Callbacks2{
	public final int kind;
	public final Scheduler target;

	public DelegatingCallback(Scheduler target, int kind) {
		super();
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void retry() {
		target.execute();
	}

	@Override
	public void reload() {
		
		switch (kind) {
		case 0:
			target.execute();
			break;
		default:
			target.execute();
			break;

		}
	}

}
