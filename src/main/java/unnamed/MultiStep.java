/*
 * Holds a Step array as a StepSequence, stored as passed.
 */
package unnamed;

public final class MultiStep implements StepSequence {

    public final Step[] steps;

    public MultiStep(Step[] steps) {
        this.steps = steps;
    }
}
