package app.nav

import app.profile.state.NavigateBack
import app.profile.state.OpenChoosePhotos

/**
 * Builds the effect a screen sends, chosen by kind: 3 back to choosing the photos, 4 back to the
 * previous screen (the gender screen's effects). The other kinds (8 to 16) are not written yet.
 */
class ActionFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> OpenChoosePhotos
        4 -> NavigateBack
        else -> throw IllegalArgumentException("No effect for kind $kind")
    }
}
