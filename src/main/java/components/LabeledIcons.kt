package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import text.ProgressText

object LabeledIcons {

    /**
     * An icon (drawable iconRes, in its own colours) with its label beside it. This is the form
     * for callers that drive the composer by hand; modifier null means Modifier.
     */
    @JvmStatic
    fun labeledIcon(text: ProgressText, iconRes: Int, modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { LabeledIcon(text, iconRes, modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

@Composable
fun LabeledIcon(text: ProgressText, iconRes: Int, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(iconRes), contentDescription = null, tint = Color.Unspecified)
        Spacer(Modifier.width(8.dp))
        Text(text.resolve(), style = MaterialTheme.typography.bodyMedium)
    }
}
