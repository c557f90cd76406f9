/*
 * Builds the suspend callback that carries out one-off settings effects. Snackbar, clipboard,
 * email and link effects go to the managers and the context. Dialogs, back navigation, the debug
 * menu, the paywall and the profile screens go through SettingsNavigator.
 */
package app.navigation7

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.params.DialogNavigator
import app.screens.NavigateBack
import app.screens.OpenCreateProfile
import app.screens.OpenDebugMenu
import app.ui.settings.OpenEditProfileScreen
import app.ui.settings.OpenLink
import app.ui.settings.OpenPaywall
import app.ui.settings.OpenSupportScreen
import app.ui.settings.SaveTextInClipboard
import app.ui.settings.SettingsEffect
import app.ui.settings.ShowDialog
import app.ui.settings.ShowSnackbar
import app.snackbar.SnackbarManager
import app.support.openUrl
import app.support.sendEmail

/**
 * Returns a lambda, so a collector such as collectFlow can take it as its action, and the lambda
 * keeps the given managers, context and navigator. Support emails are sent with an empty second
 * argument. Dialog button colors are passed as their raw value converted to Long, or null when
 * unset.
 */
internal fun settingsEffectHandler(
    snackbarManager: SnackbarManager,
    clipboardManager: ClipboardManager,
    context: Context,
    navigator: SettingsNavigator,
): suspend (SettingsEffect) -> Unit = { effect ->
    when (effect) {
        is ShowSnackbar -> snackbarManager.showSnackbar(effect.text, 2131230980, null, SnackbarDuration.Short, null)
        is SaveTextInClipboard -> clipboardManager.setText(AnnotatedString(effect.text))
        is OpenSupportScreen -> context.sendEmail(effect.email, "")
        is OpenLink -> context.openUrl(effect.link)
        is ShowDialog -> navigator.showDialog(
            effect.dialogId,
            effect.title,
            effect.message,
            effect.confirmButtonText,
            effect.cancelButtonText,
            effect.confirmButtonColor?.value?.toLong(),
            effect.cancelButtonColor?.value?.toLong(),
        )
        // These three effects are matched by equality with one value instead of by type, and they
        // pass no arguments to the navigator.
        NavigateBack -> navigator.navigateBack()
        OpenDebugMenu -> navigator.openDebugMenu()
        is OpenPaywall -> navigator.openPaywall(effect.subScreenSource, effect.paywallType, effect.parcelablePayload)
        OpenCreateProfile -> navigator.openCreateProfile()
        is OpenEditProfileScreen -> navigator.openEditProfile(effect.profile)
    }
}
