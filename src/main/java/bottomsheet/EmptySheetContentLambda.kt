/*
 * Content lambda that takes four arguments and does nothing; EMPTY is one shared instance whose
 * arity of 4 matches invoke.
 */
package bottomsheet

import T.o_2
import kotlin.jvm.internal.Lambda
import p3.l_2
import x.z_2

internal class EmptySheetContentLambda(arity: Int) : Lambda<Unit>(arity), (z_2, l_2, o_2, Int) -> Unit {
    override fun invoke(scope: z_2, entry: l_2, composer: o_2, changed: Int) {}

    companion object {
        @JvmField
        val EMPTY = EmptySheetContentLambda(4)
    }
}
