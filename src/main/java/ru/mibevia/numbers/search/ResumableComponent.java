package ru.mibevia.numbers.search;

/**
 * A component LifecycleProxy resumes and pauses with its lifecycle.
 */
public interface ResumableComponent {
    void resume();

    void pause();
}
