/*
 * Binds a Logger2 to a fixed level and two flags, so each method forwards to logger.log with those
 * three values plus up to four payload arguments, filling unused slots with null.
 */
package unnamed;

public final class LogHelper {
    public final Logger2 logger;
    public final int level;
    public final boolean wrapFlag;
    public final boolean stackFlag;
    public LogHelper(Logger2 logger, int level, boolean wrapFlag, boolean stackFlag) {
        this.logger = logger;
        this.level = level;
        this.wrapFlag = wrapFlag;
        this.stackFlag = stackFlag;
    }

    public final void logMessage(String message) {
        // The message string goes into the slot the other methods fill with the tag.
        this.logger.log(this.level, this.wrapFlag, this.stackFlag, message, null, null, null);
    }

    public final void logWithObject(Object message, String tag) {
        this.logger.log(this.level, this.wrapFlag, this.stackFlag, tag, message, null, null);
    }

    public final void logWithTwoArgs(Object message, String tag, Object key) {
        this.logger.log(this.level, this.wrapFlag, this.stackFlag, tag, message, key, null);
    }

    public final void logWithThreeArgs(String tag, Object message, Object key, Object extra) {
        this.logger.log(this.level, this.wrapFlag, this.stackFlag, tag, message, key, extra);
    }
}
