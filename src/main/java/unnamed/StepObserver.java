package unnamed;

/**
 * Told when the user reaches the first and the second step of an onboarding, with the photo group
 * shown at that step.
 */
public interface StepObserver {
    void onFirstStep(PhotoGroup action);

    void onSecondStep(PhotoGroup action);
}
