/*
 * Holds a delegate, the last result and a label for submit; each resumption stores the result,
 * sets the label's sign bit and calls submit again with null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.upload

import app.dispatch.PreferenceDelegate
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the suspended state of PreferenceDelegate.submit between resumptions.
internal class SubmitContinuation(
    private val owner: PreferenceDelegate,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var state: PreferenceDelegate? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.submit(null, null, this)
    }
}
