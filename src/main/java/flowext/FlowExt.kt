package flowext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Hands every value of this flow to the action, in the scope, until the scope ends. */
fun <T> Flow<T>.collect(scope: CoroutineScope, action: (T) -> Unit) {
    scope.launch { this@collect.collect { action(it) } }
}

/** The same as collect, under the name the gamification controller uses. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: (T) -> Unit) = collect(scope, action)

/** Emits the value in the scope, so a caller on the main thread does not wait for collectors. */
fun <T> FlowCollector<T>.emitIn(scope: CoroutineScope, value: T) {
    scope.launch { emit(value) }
}

/** The same as emitIn, under the name the profile list controllers use. */
fun <T> MutableSharedFlow<T>.send(scope: CoroutineScope, value: T) = emitIn(scope, value)
