/*
 * Navigator registered as "bottomSheet": it creates sheet destinations, passes each entry it
 * receives to the object b() returns, and sets an observable flag once e is called.
 */
package bottomsheet

import F.U0_2
import K.c0_2
import T.j0_2
import p3.D_2
import p3.M
import p3.S_2
import p3.T_2
import p3.l_2

@S_2("bottomSheet")
class BottomSheetNavigator(val sheetState: c0_2) : T_2() {
    val attached: j0_2 = T.d_2.B(false)
    val sheetContent = b0.n_2(-1433084388, U0_2(this, 4), true)

    override fun a(): D_2 {
        return SheetDestination(this, SheetComposableSingletons.content)
    }

    override fun d(entries: List<l_2>, navOptions: M?) {
        entries.forEach { entry ->
            b().g(entry)
        }
    }

    override fun e(state: p3.n_2) {
        super.e(state)
        // Set only after super.e returns, so the flag turns true after that call has finished.
        attached.value = true
    }

    override fun f(entry: l_2, savedState: Boolean) {
        b().e(entry, savedState)
    }
}
