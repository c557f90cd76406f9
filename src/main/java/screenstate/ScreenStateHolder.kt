package screenstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

/** How the root nav host lays out its screens: where a screen smaller than the host sits. */
class ScreenStateHolder(val contentAlignment: Alignment)

@Composable
fun rememberScreenStateHolder(contentAlignment: Alignment = Alignment.Center): ScreenStateHolder =
    remember(contentAlignment) { ScreenStateHolder(contentAlignment) }
