package app.nav

import app.profile.state.NavigateBack
import app.profile.state.OpenChoosePhotos
import app.update.ui.BrokenApp
import app.update.ui.DismissInstall
import app.update.ui.GeoBlocked
import app.update.ui.HardUpdate
import app.update.ui.LegalUpdates
import app.update.ui.ShowPlayServicesError

/**
 * Builds the effect a screen sends, chosen by kind: 3 back to choosing the photos, 4 back to the
 * previous screen (the gender screen's effects); 8 to 15 the main activity's effects of the app
 * status (StateChangeHandler); 14 the Play services error when a downloaded update fails to install
 * (AppUpdateRunner).
 */
class ActionFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> OpenChoosePhotos
        4 -> NavigateBack
        8 -> LegalUpdates
        9 -> HardUpdate
        10 -> BrokenApp
        11 -> DismissInstall
        14 -> ShowPlayServicesError
        15 -> GeoBlocked
        else -> throw IllegalArgumentException("No effect for kind $kind")
    }
}
