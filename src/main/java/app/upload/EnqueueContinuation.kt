/*
 * Holds a delegate, a file, the last result and a label for a suspended enqueue; each resumption
 * stores the result and calls enqueue again with null arguments, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.upload

import app.dispatch.PreferenceDelegate
import java.io.File
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the suspended state of PreferenceDelegate.enqueue between resumptions.
internal class EnqueueContinuation(
    private val owner: PreferenceDelegate,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var state: PreferenceDelegate? = null
    var file: File? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set on the label before enqueue is re-entered.
        label = label or Integer.MIN_VALUE
        return owner.enqueue(null, null, this)
    }
}
