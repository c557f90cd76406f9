package app.choosephotos

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds loadData's saved state between suspensions. Resuming re-enters loadData with this object.
 */
private class ViewModelContinuation(
    private val owner: ChoosePhotosViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var state: Int = 0
    var viewModel: ChoosePhotosViewModel? = null
    override fun invokeSuspend(obj: Any?): Any? {
        result = obj
        // Flags the continuation as resumed so loadData continues from the saved state
        state = state or Int.MIN_VALUE
        val outcome = ChoosePhotosViewModel.loadData(this.owner, this)
        // A repeated suspension passes COROUTINE_SUSPENDED up. A finished call returns its value
        // as is; the base continuation wraps it in Result.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return outcome
    }
}
