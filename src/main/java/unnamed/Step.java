package unnamed;

/** One step of a StepSequence (marker). */
public interface Step {
}
