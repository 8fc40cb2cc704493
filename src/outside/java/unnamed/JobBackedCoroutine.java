/*
 * Abstract node tied to an AbstractJob that must be assigned to job before release, getParent or
 * toString is called; release removes this node from that job, and subclasses define onCancelled
 * and runsOnCancelling.
 */
package unnamed;

public abstract class JobBackedCoroutine extends ListNode implements Releasable, StateHolder {
    public AbstractJob job;

    public final AbstractJob getJob() {
        AbstractJob j = this.job;
        if (j != null) return j;
        // Reports that the job was never set
        Objects2.failUninitialized("job");
        // If failUninitialized returns normally, throw null raises a NullPointerException, so
        // getJob never returns null.
        throw null;
    }

    @Override
    public final void release() {
        getJob().removeNode(this);
    }

    public abstract boolean runsOnCancelling();

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final NodeChain getNodes() {
        return null;
    }

    public abstract void onCancelled(Throwable th);

    public CancellableTask getParent() {
        return getJob();
    }

    @Override
    public final String toString() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName + "@" + RuntimeUtils.identityHex(this) + "[job@" +
            RuntimeUtils.identityHex(this.getJob()) + "]";
    }
}
