/*
 * Forwards I/O failures to target. In execute, it treats target as a CompositeLogger and runs its
 * startup: it pushes the configured user id to each enabled logger, chains an uncaught-exception
 * handler, applies loaded analytics, and registers activity tracking, in that order.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * One object serves several callback interfaces. (The constructor and onError, where every kind
 * reports to target, are in the build.)
 */
public final class ErrorForwarder implements ConfigProvider, Clock, ErrorCallback, Callbacks, FailureCallback{
    public final int kind;
    public final ErrorReporter target;

    @Override
    public void onIOException(IOException ex){
        target.report(ex);
    }

    @Override
    public void execute(){
        // Throws ClassCastException if target is any other ErrorReporter.
        CompositeLogger composite = (CompositeLogger) target;
        for(SettingStore logger:(List<SettingStore>)composite.loggers){
            if(!logger.isEnabled()) continue;
            // The user id is read again for each enabled logger; a null id fails at getClass and
            // stops the remaining startup steps.
            String userId = composite.config.getUserId();
            userId.getClass();
            logger.setUserId(userId);
        }
        Thread.UncaughtExceptionHandler defaultHandler=Thread.getDefaultUncaughtExceptionHandler();
        // A wrapper is installed only when a default handler already exists, so the previous
        // handler is kept reachable through ChainedExceptionHandler.
        if(defaultHandler!=null){
            Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(composite,defaultHandler));
        }
        composite.apply(composite.analytics.load());
        composite.app.registerActivityLifecycleCallbacks(new ActivityTracker(composite));
    }
}
