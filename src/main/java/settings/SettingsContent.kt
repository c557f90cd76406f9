/*
 * Builds the settings screen on a Hilt view model and connects it both ways. Effects are collected
 * once per view model and navigator and passed to a handler built over a snackbar manager, the
 * clipboard, the context and a router-backed navigator. Dialog and paywall results are observed
 * during composition and sent back as events. The screen only reads state, and each tap becomes an
 * event through handleEvent.
 */
package settings

import android.net.Uri
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.choosephotos.EditProfile
import app.core.models.Profile
import app.dialog.DialogResult
import app.navigation.bindings.ActivityPaywallRouter
import app.navigation2.NavResultSuccess
import app.navigation7.SettingsNavigator
import app.navigation7.SettingsViewModel
import app.navigation7.settingsEffectHandler
import app.onboarding.destinations.CreateProfileStartDestination
import app.params.ParamKey
import app.params.ParamStore
import app.snackbar.SnackbarManager
import app.ui.settings.ContactUs
import app.ui.settings.Content
import app.ui.settings.CopyUserId
import app.ui.settings.DialogResultReturned
import app.ui.settings.ErasePersonalData
import app.ui.settings.LoadPaywall
import app.ui.settings.PaywallResultReturned
import app.ui.settings.PrivacyNotice
import app.ui.settings.ProfileClicked
import app.ui.settings.ProfilesSection
import app.ui.settings.Refresh
import app.ui.settings.SettingsEffect
import app.ui.settings.TermsOfUse
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import paywall.PaywallConfig
import purchase.PaywallResult
import text.ProgressText
import text.TextResource
import user.model.SubScreenSource
import veltenix.app.R
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import java.util.UUID
import app.ui.settings.Back

/**
 * The settings screen, written plainly from SettingsViewModel (its compiled-form content is out of
 * the build): the profiles (a tap edits one), the pro state (the paywall for a non-subscriber),
 * support, the legal links, copying the user id, erasing personal data, the app's version. The
 * effects go through settingsEffectHandler, whose navigation and dialogs are carried out with the
 * route's [ActivityPaywallRouter]; the dialog's and the paywall's answers come back to the view model.
 */
@Composable
fun SettingsContent(router: ActivityPaywallRouter) {
    // hiltViewModel ties the view model to the current ViewModelStoreOwner (the back stack entry
    // inside a nav host), so it outlives recompositions and configuration changes.
    val viewModel: SettingsViewModel = hiltViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // The same remembered host state feeds both the SnackbarManager and the SnackbarHost below.
    val snackbars = remember { SnackbarHostState() }
    // Keyed on router, so a new router gives a new navigator, and that also restarts the effect
    // collector.
    val navigator = remember(router) { RouterSettingsNavigator(router) }
    // context and clipboard are captured when the effect starts and are not keys, so a change to
    // them alone does not rebuild the handler.
    LaunchedEffect(viewModel, navigator) {
        val handler = settingsEffectHandler(SnackbarManager(context, snackbars), clipboard, context, navigator)
        viewModel.effects.collect { handler(it as SettingsEffect) }
    }
    // Each dialog answer is cast to DialogResult and sent back as DialogResultReturned.
    router.dialogResultNavigator.ObserveResult { viewModel.handleEvent(DialogResultReturned(it as DialogResult)) }
    // first() throws NoSuchElementException if the paywall navigator has no listener. Only a
    // NavResultSuccess is passed on, so any other result sends no event.
    router.paywallNavigator.listeners.first().OnResult { result ->
        if (result is NavResultSuccess) viewModel.handleEvent(PaywallResultReturned(result.value as PaywallResult))
    }
    // System back is intercepted while the screen is composed, so leaving goes through the view
    // model's Back event instead of popping directly.
    BackHandler { viewModel.handleEvent(Back) }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.settings_title))
            when (val profiles = state.profilesSection) {
                ProfilesSection.Loading -> CircularProgressIndicator()
                ProfilesSection.Failed -> TextButton(onClick = { viewModel.handleEvent(Refresh) }) {
                    Text(stringResource(R.string.dialog_try_again))
                }
                is Content -> for (profile in profiles.profiles) {
                    // Example: a profile whose gender is named MALE and which has 3 good photo
                    // URLs passes "male" and 3 to settings_profile.
                    Text(
                        stringResource(R.string.settings_profile, profile.gender.name.lowercase(), profile.goodPhotoUrls.size),
                        Modifier.fillMaxWidth().clickable { viewModel.handleEvent(ProfileClicked(profile)) }.padding(vertical = 12.dp),
                    )
                }
            }
            // A pro user gets a plain label with no action. Only a non-pro user gets the item that
            // asks for the paywall.
            if (state.isUserPro) {
                Text(stringResource(R.string.settings_pro))
            } else {
                SettingsItem(stringResource(R.string.settings_item_subscription)) { viewModel.handleEvent(LoadPaywall) }
            }
            SettingsItem(stringResource(R.string.settings_item_support)) { viewModel.handleEvent(ContactUs) }
            SettingsItem(stringResource(R.string.settings_item_terms)) { viewModel.handleEvent(TermsOfUse) }
            SettingsItem(stringResource(R.string.settings_item_privacy)) { viewModel.handleEvent(PrivacyNotice) }
            SettingsItem(stringResource(R.string.settings_item_copy_user_id)) { viewModel.handleEvent(CopyUserId) }
            SettingsItem(stringResource(R.string.settings_item_erase_data)) { viewModel.handleEvent(ErasePersonalData) }
            Text("${state.appVersionName} (${state.appVersionCode})")
            // This spinner is separate from the profiles section's own loading indicator, so both
            // can show at once.
            if (state.shouldShowProgress) CircularProgressIndicator()
        }
        // The host is a sibling of the column inside the Box, so snackbars overlay the list at the
        // bottom instead of pushing it up.
        SnackbarHost(snackbars, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * A full-width text button used for every action row on the screen.
 */
@Composable
private fun SettingsItem(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(text) }
}

/** The settings effects' navigation over the route's binder. */
private class RouterSettingsNavigator(private val router: ActivityPaywallRouter) : SettingsNavigator {
    /**
     * Back uses the activity navigator, not the destinations navigator.
     */
    override fun navigateBack() = router.activityNavigator.navigateBack()

    // The debug menu's screens are out of the build; the view model emits no OpenDebugMenu.
    override fun openDebugMenu() = Unit

    /**
     * The paywall's answer comes back through the listener that SettingsContent observes.
     */
    override fun openPaywall(subScreenSource: SubScreenSource, paywallConfig: PaywallConfig, payload: Parcelable?) =
        router.paywallNavigator.openPaywall(subScreenSource, paywallConfig, payload)

    /**
     * The create-profile start route is used as it is, with no arguments filled in.
     */
    override fun openCreateProfile() = 
        router.destinationsNavigator.navigateSafe(ParcelAndComposeHelpers.toDirection(CreateProfileStartDestination.route))

    /** The choose-photos screen with the profile's photos to edit (ChoosePhotosDestination's route). */
    override fun openEditProfile(profile: Profile) {
        // Only the key travels in the route, and the parameters wait in ParamStore under a new
        // random key per call. Uri.encode keeps the key a single path segment, so a key k gives
        // choose_photos_screen/k.
        val paramKey = ParamKey(UUID.randomUUID().toString())
        ParamStore.put(paramKey, ChoosePhotosInputParams(EditProfile(profile)))
        router.destinationsNavigator.navigateSafe(ParcelAndComposeHelpers.toDirection("choose_photos_screen/" + Uri.encode(paramKey.value)))
    }

    /**
     * Every dialog field is forwarded to the router unchanged.
     */
    override fun showDialog(
        id: String, title: TextResource, text: ProgressText?, message: ProgressText?, details: ProgressText?,
        errorCode: Long?, cooldownMs: Long?, secondaryDialogResult: Parcelable?,
    ) = router.showDialog(id, title, text, message, details, errorCode, cooldownMs, secondaryDialogResult)
}
