/*
 * Job whose exception-handling flag is fixed at construction from the chain of parents above it; A
 * always answers true and z returns that flag.
 */
package unnamed;

public class JobImpl extends ud1 {
    public final boolean handlesException;

    public JobImpl(jd1 parent) {
        super(true);
        this.H(parent);
        pu parentHandle = this.C();
        // Only a qu handle counts as a parent link; any other handle, including none, leaves the
        // flag false.
        ld1 parentNode = parentHandle instanceof qu ? (qu)parentHandle : null;
        if (parentNode != null) {
            ud1 job = parentNode.q();

            // Walks up the parent chain looking for a job that handles exceptions.
            while(!job.z()) {
                pu handle = job.C();
                ld1 node = handle instanceof qu ? (qu)handle : null;
                // Reaching a job with no qu handle ends the search without a match. For example,
                // parent, then grandparent without a qu handle, gives false.
                if (node == null) {
                    this.handlesException = false;
                    return;
                }

                job = node.q();
            }

            // Reached once some job in the chain answers true from z.
            this.handlesException = true;
        } else {
            this.handlesException = false;
        }
    }

    @Override
    public final boolean A() {
        return true;
    }

    @Override
    public final boolean z() {
        return this.handlesException;
    }
}
