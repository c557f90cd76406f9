/*
 * Defines composable content for an animated-visibility scope that draws the photo screen contents
 * with a fixed text resource, filling all available space.
 */
package app.cyterio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.photo.PhotoScreenContents
import app.ui.text.TextResource

internal val CyterioPhotoLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    PhotoScreenContents(
        TextResource(2131821002),
        Modifier.fillMaxSize(),
    )
}
