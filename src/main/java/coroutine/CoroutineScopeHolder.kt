package coroutine

/** The scope a screen's controllers collect and send their events in: the view's coroutine scope. */
typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
