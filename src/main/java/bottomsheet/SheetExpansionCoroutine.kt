/*
 * Chooses a target value for the sheet state from its current value and the keys in the map under
 * b.h(), then passes it to c0_2.a.
 */
package bottomsheet

import K.c0_2
import K.d0_2
import T.j0_2

// Picks the state to show the sheet in and animates to it
internal suspend fun SheetExpansionCoroutine(sheet: BottomSheetNavigator) {
    val sheetState = sheet.sheetState
    var targetValue = d0_2.Expanded
    val hasExpanded = sheetState.b.h().a.containsKey(d0_2.Expanded)
    val currentValue = (sheetState.b.h as j0_2).value as d0_2
    // From Hidden the target is HalfExpanded if that key exists, else Expanded; from any other
    // value it stays Expanded if that key exists, else becomes Hidden.
    when (currentValue) {
        d0_2.Hidden -> {
            if (sheetState.b.h().a.containsKey(d0_2.HalfExpanded)) {
                targetValue = d0_2.HalfExpanded
            }
        }
        else -> {
            if (!hasExpanded) {
                targetValue = d0_2.Hidden
            }
        }
    }

    c0_2.a(sheetState, targetValue)
}
