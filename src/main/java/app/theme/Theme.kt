package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import theme.MenuColors

/** The app's Material theme, around every screen of the main and debug activities. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = MenuColors.accent, error = MenuColors.RedError),
        content = content,
    )
}
