/*
 * Screen effect carrying the photo URI to open with.
 */
package veltenix.ui.state

import android.net.Uri

internal data class OpenDorbeTiaScreen(
    val photoUri: Uri
) : ScreenEffect
