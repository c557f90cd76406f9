/*
 * A continuation that, on resume, stores the result, sets the sign bit of state while keeping its
 * lower bits, and calls processor.removePersonalData again with itself.
 */
package coroutines

import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.rpc.stubs.VeltenixCoroutineStub

class ResumeContinuation(
    val processor: VeltenixCoroutineStub,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Integer.MIN_VALUE
        return processor.removePersonalData(null, null, this)
    }
}
