/*
 * Contract for a receiver driven by lifecycle calls and float-valued updates.
 */
package unnamed;

public interface ValueListener2 {
    void reset();

    void setEnabled(boolean enabled);

    void setMatrix(float[] matrix);

    void setParameter(int index, float value);

    void setProgress(float progress);

    void start();

    void stop();
}
