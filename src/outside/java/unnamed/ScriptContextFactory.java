/*
 * Builds a ScriptContext from a given ScriptValue through its single method.
 */
package unnamed;

public interface ScriptContextFactory {
    ScriptContext create(ScriptValue value);
}
