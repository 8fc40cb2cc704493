/*
 * Script-callable require function. It evaluates its single argument to a name and returns any
 * value already cached under that name. Otherwise it builds the API with the registry's factory
 * for that name. An unknown name yields ScriptValue.UNDEFINED, and a factory that throws is logged
 * and yields null.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends RequireFunctionBase {
    public final HashMap cache;
    public final ApiRegistry apiRegistry;

    public RequireFunction(ApiRegistry apiRegistry) {
        super("require");
        this.cache = new HashMap();
        this.apiRegistry = apiRegistry;
    }

    @Override
    public final ScriptValue invoke(ScriptContext context, List list) {
        ArgumentChecks.checkArgCount("require", 1, list);
        ScriptValue argument = (ScriptValue) list.get(0);
        String name = ((ProgressHolder) context.interpreter).evaluate(context, argument).stringValue();
        // A cache hit skips the registry entirely, so a factory that returns a function value runs
        // at most once per name.
        if (this.cache.containsKey(name)) {
            return (ScriptValue) this.cache.get(name);
        }
        ApiRegistry registry = this.apiRegistry;
        ScriptValue api;
        if (registry.factories.containsKey(name)) {
            Callable callable = (Callable) registry.factories.get(name);
            try {
                api = (ScriptValue) callable.call();
            } catch (Exception e) {
                ScriptLog.log("Failed to create API implementation: ".concat(String.valueOf(name)));
                // Failures are not cached, so a later require of the same name calls the factory
                // again.
                return null;
            }
        } else {
            api = ScriptValue.UNDEFINED;
        }
        // only function values are cached
        if (api instanceof RequireFunctionBase) {
            this.cache.put(name, (RequireFunctionBase) api);
        }
        return api;
    }
}
