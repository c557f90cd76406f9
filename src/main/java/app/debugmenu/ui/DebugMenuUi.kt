/*
 * Draws the debug menu's title bar as one bold text line that spans the full width.
 */
package app.debugmenu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.model.ItemTitle

/** The debug menu's title bar: item's title; a tap calls onItemClick. */
@Composable
fun DebugMenuUi(item: ItemTitle, onItemClick: () -> Unit) {
    // clickable comes before padding, so the 16dp padding lies inside the tap area and the whole
    // padded row responds to a tap.
    Text(
        text = item.title,
        modifier = Modifier.fillMaxWidth().clickable { onItemClick() }.padding(16.dp),
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
    )
}
