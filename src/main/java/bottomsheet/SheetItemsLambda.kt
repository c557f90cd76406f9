/*
 * Entry callback that, for kind 0, ignores its argument and passes every entry of the
 * selectedItems set to b on sheet.b(); other kinds act on the given entry only.
 */
package bottomsheet

import T.b0_2
import kotlin.jvm.internal.Lambda
import p3.l_2

internal class SheetItemsLambda(
    private val sheet: BottomSheetNavigator,
    private val selectedItems: b0_2,
    private val kind: Int,
) : Lambda<Unit>(1), (l_2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entry: l_2) {
        when (kind) {
            0 -> {
                val newSelectedItems = selectedItems.value as Set<l_2>
                val b = sheet.b()
                newSelectedItems.forEach { b.b(it) }
            }
            else -> {
                // Entries found in the set go to b; all others go to c with false.
                val selected = (selectedItems.value as Set<*>).contains(entry)
                if (selected) {
                    sheet.b().b(entry)
                } else {
                    sheet.b().c(entry, false)
                }
            }
        }
    }
}
