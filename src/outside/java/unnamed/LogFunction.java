/*
 * Implements a script function named "log" that writes through the logger's sink. With one
 * argument, that value is written as the message at level 3. With more arguments, the first is a
 * level number, the second is the message and up to three more become string extras. The
 * includeStack and withTimestamp settings go to every write, and the call always returns
 * UNDEFINED.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends RequireFunctionBase {
    public final ScriptLogger logger;
    /**
     * Passed unchanged to every sink write, together with withTimestamp.
     */
    public final boolean includeStack;
    public final boolean withTimestamp;

    public LogFunction(ScriptLogger logger, boolean includeStack, boolean withTimestamp) {
        super("log");
        this.logger = logger;
        this.includeStack = includeStack;
        this.withTimestamp = withTimestamp;
    }

    @Override
    public final ScriptValue evaluate(ScriptContext scriptContext, List list) {
        ParcelReader.requireArgCount("log", 1, list);
        int size = list.size();
        UndefinedValue undefined = ScriptValue.UNDEFINED;
        ScriptLogger logger = this.logger;
        // A single argument is taken as the message, so it is written at the fixed level 3 with no
        // extras.
        if (size == 1) {
            ((LogSink) logger.sink).write(3, ((ProgressHolder) scriptContext.evaluator).resolve(scriptContext, (ScriptValue) list.get(0)).toStringValue(), Collections.EMPTY_LIST, this.includeStack, this.withTimestamp);
            return undefined;
        }
        ProgressHolder evaluator = (ProgressHolder) scriptContext.evaluator;
        // Converts the first argument to a number, then to an int, so a script passing 5 selects
        // the level-5 branch below.
        int levelNumber = ParcelReader.toInt(evaluator.resolve(scriptContext, (ScriptValue) list.get(0)).toNumber());
        // Maps the script's level number to the sink's level.
        int level;
        // Maps 2 to 4, 3 to 1, 5 to 5 and 6 to 2; every other number, for example 4 or 0, falls
        // back to 3.
        if (levelNumber != 2) {
            level = 3;
            if (levelNumber != 3) {
                if (levelNumber != 5) {
                    if (levelNumber == 6) {
                        level = 2;
                    }
                } else {
                    level = 5;
                }
            } else {
                level = 1;
            }
        } else {
            level = 4;
        }
        String stringValue = evaluator.resolve(scriptContext, (ScriptValue) list.get(1)).toStringValue();
        if (list.size() == 2) {
            ((LogSink) logger.sink).write(level, stringValue, Collections.EMPTY_LIST, this.includeStack, this.withTimestamp);
            return undefined;
        }
        ArrayList arrayList = new ArrayList<>();
        // The bound of 5 limits extras to indices 2 to 4; with seven arguments, the sixth and
        // seventh are never resolved or logged.
        for (int i = 2; i < Math.min(list.size(), 5); i++) {
            arrayList.add(evaluator.resolve(scriptContext, (ScriptValue) list.get(i)).toStringValue());
        }
        ((LogSink) logger.sink).write(level, stringValue, arrayList, this.includeStack, this.withTimestamp);
        return undefined;
    }
}
