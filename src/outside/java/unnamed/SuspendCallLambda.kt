/*
 * Coroutine body that fetches from a PlateCache and returns ResultPair(outcome, true). If the
 * fetch fails, it reads the cache's counter and returns that count with the error as a FailedLoad.
 * label tracks the step: 0 is the start, 1 is after the fetch suspends, 2 is after the counter
 * read suspends.
 */
package unnamed

class SuspendCallLambda(@JvmField val cache: PlateCache, z: ContinuationContext?) :
    ArityLambda(1, z), ThrowingFunction {
    @JvmField
    var error: Throwable? = null

    @JvmField
    var label: Int = 0

    override fun create(z: ContinuationContext?): ContinuationContext {
        return SuspendCallLambda(cache, z)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as ContinuationContext?) as SuspendCallLambda).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val cache = this.cache
        val coroutineSuspended = CoroutineMarker.COROUTINE_SUSPENDED
        var value = result
        var outcome: LoadOutcome? = null
        var loaded = false
        var param: Throwable? = null
        // Step 2 resumes with the count, and the failure saved in error is restored.
        if (label == 2) {
            param = error
            ResultUtils.throwOnFailure(value)
        } else if (label == 0 || label == 1) {
            if (label == 0) {
                ResultUtils.throwOnFailure(value)
            }
            try {
                if (label == 0) {
                    this.label = 1
                    value = PlateCache.fetch(cache, true, this)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    // A failed fetch result rethrown here is caught below and handled like a
                    // thrown fetch error.
                    ResultUtils.throwOnFailure(value)
                }
                outcome = value as LoadOutcome?
                loaded = true
            } catch (e: Throwable) {
                param = e
            }
            if (!loaded) {
                // Loading failed: read the fallback count, then wrap it with the error.
                val counter = cache.counter()
                // The error is stored in a field because locals do not survive the suspension.
                error = param
                this.label = 2
                val counted = counter.awaitValue(this)
                if (counted === coroutineSuspended) {
                    return coroutineSuspended
                }
                value = counted
            }
        } else {
            ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (!loaded) {
            outcome = FailedLoad(param, (value as Number).toInt())
        }
        return ResultPair(outcome, true)
    }
}
