package unnamed;

/** A sequence of steps, such as MultiStep (marker). */
public interface StepSequence {
}
