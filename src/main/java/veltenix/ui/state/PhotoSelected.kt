/*
 * Screen event carrying the URI of the selected photo.
 */
package veltenix.ui.state

import android.net.Uri

internal data class PhotoSelected(
    val photoUri: Uri
) : ScreenEvent
