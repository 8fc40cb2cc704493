/*
 * Declares a data source whose request takes a Kotlin two-argument transform and a continuation,
 * and whose data is exposed as a Flow.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface DataRequest {
 Object request(Function2 transform, ContinuationImpl continuation);

 Flow getData();
}
