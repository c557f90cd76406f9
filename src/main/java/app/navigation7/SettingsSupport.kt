package app.navigation7

import app.core.models.Profile
import app.di.AppContextHolder
import app.ui.settings.ShowSnackbar
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import kotlinx.coroutines.withContext
import text.TextResource
import veltenix.app.R
import veltenix.app.pages.ItemsContinuation
import veltenix.app.pages.VeltenixRepository

/** The sign-out screen SignOut leads to. */
object SignOutScreen

/** Tells that the user id was copied (after SaveTextInClipboard). */
internal val TraceWrapper = ShowSnackbar(TextResource(R.string.user_id_copied))

internal fun AppContextHolder.getVersionName(): String = ParcelAndComposeHelpers.getVersionName(app)

internal fun AppContextHolder.getVersionCode(): Long = ParcelAndComposeHelpers.getVersionCode(app)

/**
 * The user's profiles from the backend, sorted as the repository keeps them. Unlike refreshAll it
 * signals no refresh, so the settings screen, which reloads on every refresh, does not loop.
 */
internal suspend fun VeltenixRepository.loadProfiles(): Result<List<Profile>> =
    withContext(dispatchersProvider.dispatcher) {
        runCatching {
            dataSource.fetch().sortedWith(ItemsContinuation(2)).also { items.value = it }
        }
    }
