/*
 * Mutable holder of a lifecycle owner, counters and start and end lifecycle states. Both argument
 * constructors set the holder id and owner and begin both states at RESUMED.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class ResumeState {
    public LifecycleOwner lifecycle;
    public int language;
    public int priority;
    public int activeCount;
    public int pendingCount;
    public boolean isAnimRunning;
    public LifecycleState startState;
    public LifecycleState endState;
    public int holderId;

    public ResumeState(int holderId, LifecycleOwner lifecycle) {
        this.holderId = holderId;
        this.lifecycle = lifecycle;
        // The two-argument form starts with no animation running.
        this.isAnimRunning = false;
        this.startState = LifecycleState.RESUMED;
        this.endState = LifecycleState.RESUMED;
    }

    public ResumeState(int holderId, LifecycleOwner lifecycle, int sequence) {
        this.holderId = holderId;
        this.lifecycle = lifecycle;
        // Differs from the two-argument constructor only in starting isAnimRunning as true.
        this.isAnimRunning = true;
        this.startState = LifecycleState.RESUMED;
        this.endState = LifecycleState.RESUMED;
    }

    /**
     * Leaves every field at its default: null references, zero counters, false flag.
     */
    public ResumeState() {
    }
}
