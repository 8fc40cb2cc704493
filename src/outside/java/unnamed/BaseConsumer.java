/*
 * Base for result consumers that stops delivery after the first terminal event: complete, fail, or
 * a result whose status has bit 0 set marks the consumer finished, and every later call returns
 * without reaching the subclass. All four entry points are synchronized on the consumer and send
 * any Exception thrown by the subclass hook to handleException, which logs it under the subclass's
 * simple name when level 6 is enabled rather than rethrowing.
 */
package unnamed;

public abstract class BaseConsumer
{

    public boolean finished = false;

    public static boolean isLastFlag(int status)
    {
        // Bit 0 marks the last result; e.g. status 3 is last and status 2 is not.
        return (1 & status) == 1;
    }

    public static boolean isNotLastFlag(int status)
    {
        return !isLastFlag(status);
    }

    public static boolean hasFlag(int status, int flag)
    {
        // True only when every bit of flag is set in status, so a flag of 0 always matches.
        return (status & flag) == flag;
    }

    public abstract void onComplete();

    public abstract void onFailure(Throwable throwable);

    public abstract void onNewResultImpl(int status, Object newResult);

    public abstract void onProgressUpdateImpl(float progress);

    public final synchronized void complete()
    {
        if (this.finished)
        {
            return;
        }
        this.finished = true;
        try
        {
            onComplete();
        }
        catch (Exception exception)
        {
            handleException(exception);
        }
    }


    public final synchronized void fail(Throwable throwable)
    {
        if (finished)
        {
            return;
        }
        finished = true;
        try
        {
            onFailure(throwable);
        }
        catch (Exception cause)
        {
            handleException(cause);
        }
    }


    public final synchronized void onNewResult(int status, Object newResult)
    {
        if (this.finished)
        {
            return;
        }
        // finished is set before the hook runs, so a last result still reaches onNewResultImpl but
        // nothing after it does.
        this.finished = isLastFlag(status);
        try
        {
            onNewResultImpl(status, newResult);
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }


    /**
     * Progress never marks the consumer finished; it is dropped only once a terminal event has
     * happened.
     */
    public final synchronized void setProgress(float progress)
    {
        if (this.finished)
        {
            return;
        }
        try
        {
            onProgressUpdateImpl(progress);
        }
        catch (Exception exception)
        {
            handleException(exception);
        }
    }

    public final void handleException(Exception exception)
    {
        Class<?> consumerClass = this.getClass();
        FLog.instance.getClass();
        if (IntentSource.isLogLevelEnabled(6))
        {
            IntentSource.logException(6, consumerClass.getSimpleName(), "unhandled exception", exception);
        }

    }
}
