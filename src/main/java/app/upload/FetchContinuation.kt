/*
 * Holds a pending UploadSession, the last result and a label for fetch; each resumption stores the
 * result, sets the label's sign bit and calls fetch again with null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.upload

import app.dispatch.PreferenceDelegate
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the suspended state of PreferenceDelegate.fetch between resumptions.
internal class FetchContinuation(
    private val owner: PreferenceDelegate,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var pendingState: UploadSession? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.fetch(null, null, this)
    }
}
