package unnamed;

public final class ActionInvoker implements Invokable {
    public final int type;
    public final mp3 target;

    public ActionInvoker(mp3 host, int i) {
        this.type = i;
        this.target = host;
    }

    @Override // unnamed.Invokable
    public final Object invoke() {
        // Every type dismisses the dialog and returns xd3.a, so the type value changes nothing.
        switch (this.type) {
            case 0:
                this.target.dismissDialog();
                return xd3.a;
            default:
                this.target.dismissDialog();
                return xd3.a;
        }
    }
}
