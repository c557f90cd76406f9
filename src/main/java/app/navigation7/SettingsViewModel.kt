/*
 * Runs the settings screen: it keeps a SettingsState, turns each UI action into analytics taps,
 * state updates and one-shot effects, and loads the profile list. The constructor seeds the first
 * state from the current pro status, the app's debuggable flag and its version. `init` then starts
 * the tap-tracker session, loads profiles, and subscribes to pro-status changes and repository
 * refreshes in viewModelScope. Erasing data takes three steps: a confirm-dialog effect is emitted,
 * its `DialogResultReturned` answer arrives, and `erasePersonalData` then runs the erase as a
 * coroutine.
 */
package app.navigation7

import android.content.pm.ApplicationInfo
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.auth.AuthRepository
import app.auth.userId
import app.config.PlacementConfigSource
import app.ui.settings.SaveTextInClipboard
import app.ui.settings.OpenSupportScreen
import app.di.AppContextHolder
import app.dispatch.ScreenTapTracker
import app.ui.settings.OpenLink
import app.ui.settings.OpenPaywall
import app.prefs.AppPrefs
import profiles.loadProfileInfo
import app.cyterio.ScreenFactory
import app.state.StateViewModel
import app.analytics3.AmplitudeClientHolder
import app.analytics3.FirebaseClientHolder
import app.screens.NavigateBack
import app.screens.OpenCreateProfile
import app.ui.settings.AddNewProfile
import app.ui.settings.Content
import app.ui.settings.OpenEditProfileScreen
import mvi.UiAction
import app.ui.settings.Back
import app.ui.settings.ContactUs
import app.ui.settings.CopyUserId
import app.ui.settings.DialogResultReturned
import app.ui.settings.ErasePersonalData
import app.ui.settings.LoadPaywall
import app.ui.settings.PaywallResultReturned
import app.ui.settings.PrivacyNotice
import app.ui.settings.ProfileClicked
import app.ui.settings.ProfilesSection
import app.ui.settings.Refresh
import app.ui.settings.SettingsAction
import app.ui.settings.SettingsState
import app.ui.settings.SignOut
import app.ui.settings.TermsOfUse
import billing.subscription.SubscriptionRepository
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import legal.LegalRepository
import legal.getPrivacyPolicyUrl
import legal.getTermsOfUseUrl
import billing.subscription.proStatus
import user.model.SubScreenSource
import network.RemoteRepository
import paywall.PaywallPlacement
import purchase.SubscriptionPurchased
import veltenix.app.App
import veltenix.app.pages.VeltenixRepository
import user.model.ScreenName
import user.model.SettingsTap

/**
 * `displayDebugMenuItem` parses as `(flags and FLAG_DEBUGGABLE) != 0`, because infix calls bind
 * tighter than `!=`, so it is true only when the debuggable bit is set. `isUserPro` here is a
 * one-time snapshot of the pro status, and later changes arrive through the flow collected in
 * `init`.
 */
class SettingsViewModel(
    internal val context: App,
    internal val accountManager: AuthRepository,
    private val legalRepository: LegalRepository,
    internal val settingsRepository: RemoteRepository,
    internal val firebaseClientHolder: FirebaseClientHolder,
    internal val amplitudeClientHolder: AmplitudeClientHolder,
    billingRepository: SubscriptionRepository,
    internal val appPrefs: AppPrefs,
    private val paywallConfig: PlacementConfigSource,
    private val veltenixRepository: VeltenixRepository,
    appInfoProvider: AppContextHolder,
    analytics: Analytics,
) : StateViewModel<SettingsState>(
    initialState = SettingsState(
        isUserPro = billingRepository.proStatus().value,
        displayDebugMenuItem = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
        shouldShowProgress = false,
        shouldExecuteShutdownProtocol = false,
        appVersionName = appInfoProvider.getVersionName(),
        appVersionCode = appInfoProvider.getVersionCode()
            .toString(),
        profilesSection = ProfilesSection.Loading,
    )
) {
    /**
     * A session is started in `init` and reset on sign-out, and every tap logged below goes
     * through this tracker.
     */
    private val analyticsTracker = ScreenTapTracker(analytics)

    init {
        analyticsTracker.session.start()
        // Profiles are requested before the two flows are collected, so the first load does not
        // wait for any emission.
        loadData()
        // Each value the pro-status flow emits is copied into state, which keeps `isUserPro`
        // current after purchases or expiries made elsewhere.
        billingRepository.proStatus()
            .onEach { isProUser -> setIsUserPro(isProUser) }
            .launchIn(viewModelScope)
        // Every refresh signal from the repository starts a new `loadData`, which first puts the
        // profile section back to Loading.
        veltenixRepository.refreshes
            .onEach { loadData() }
            .launchIn(viewModelScope)
    }

    /**
     * Action types not matched below fall through with no effect, because this `when` is a
     * statement.
     */
    override fun handleEvent(action: UiAction) {
        when (action) {
            Back -> emitEffect { NavigateBack }

            ContactUs -> {
                analyticsTracker.logSettingsTap(SettingsTap.CONTACT_US)
                // `orEmpty` turns a missing id into an empty string, so the support screen always
                // gets a non-null value.
                val userId = accountManager.userPrefs.userId
                    .orEmpty()
                emitEffect { OpenSupportScreen(userId = userId) }
            }

            CopyUserId -> {
                analyticsTracker.logSettingsTap(SettingsTap.COPY_USER_ID)
                val userId = accountManager.userPrefs.userId
                    .orEmpty()
                emitEffect { SaveTextInClipboard(userId) }
                emitEffect { TraceWrapper }
            }

            ErasePersonalData -> {
                analyticsTracker.logSettingsTap(SettingsTap.ERASE_PERSONAL_DATA)
                // The user's answer is expected back as a `DialogResultReturned` whose id is
                // "SettingsErasingData".
                emitEffect { EraseDataConfirmDialog }
            }

            TermsOfUse -> {
                analyticsTracker.logTermsOfUseTap(screen = ScreenName.SETTINGS_SCREEN)
                emitEffect { OpenLink(legalRepository.getTermsOfUseUrl()) }
            }

            PrivacyNotice -> {
                analyticsTracker.logPrivacyNoticeTap(screen = ScreenName.SETTINGS_SCREEN)
                emitEffect { OpenLink(legalRepository.getPrivacyPolicyUrl()) }
            }

            SignOut -> {
                // The tracker session is reset before the sign-out screen is emitted, so taps made
                // after sign-out are not tied to the old session.
                analyticsTracker.session.reset(null)
                emitEffect { ScreenFactory(SignOutScreen) }
            }

            is DialogResultReturned -> {
                val dialogResult = action.dialogResult
                // Any dialog id other than the two listed is ignored.
                when (dialogResult.dialogId) {
                    "SettingsErasingData" -> {
                        if (dialogResult.isConfirmation) {
                            analyticsTracker.logSettingsTap(SettingsTap.ERASE_CONFIRM)
                            erasePersonalData()
                        } else {
                            analyticsTracker.logSettingsTap(SettingsTap.ERASE_CANCEL)
                        }
                    }

                    "SettingsErasingDataError" -> {
                        // Closing the error dialog needs no follow-up
                    }
                }
            }

            // If `fetchConfig` returns null, no paywall opens and the action does nothing; this
            // differs from `AddNewProfile`, which falls back to the create-profile screen.
            LoadPaywall -> viewModelScope.launch {
                paywallConfig.fetchConfig(PaywallPlacement.ProfileList)?.let {
                    emitEffect { OpenPaywall(it, SubScreenSource.PROFILE_LIST) }
                }
            }

            is PaywallResultReturned -> {
                val paywallResult = action.paywallResult
                // Example: a `SubscriptionPurchased` result with a `CreateProfilePaywallPayload`
                // sets `isUserPro` and opens create-profile. The same purchase with another
                // payload only sets the flag.
                val isProUser = paywallResult is SubscriptionPurchased
                if (isProUser) {
                    updateState { state -> state.copy(isUserPro = true) }
                }
                // Opening the add-profile screen needs both a purchase or a skippable result and a
                // CreateProfilePaywallPayload payload; any other result only closes the paywall.
                val proceedToAddNewProfile =
                    (isProUser || paywallResult.isSkippable()) && paywallResult.payload is CreateProfilePaywallPayload
                if (proceedToAddNewProfile) {
                    emitEffect { OpenCreateProfile }
                }
            }

            AddNewProfile -> viewModelScope.launch {
                analyticsTracker.logAddNewProfileTap(screen = ScreenName.SETTINGS_SCREEN)
                // This reads the current state, so a pro status just set by a paywall result is
                // already seen here. A non-pro user whose paywall config comes back null is sent
                // on to create-profile by the elvis branch.
                if (state.value.isUserPro) emitEffect { OpenCreateProfile }
                else paywallConfig.fetchConfig(PaywallPlacement.ProfileList)?.let {
                    emitEffect { OpenPaywall(it, SubScreenSource.ADD_ANOTHER_PROFILE) }
                } ?: emitEffect { OpenCreateProfile }
            }

            Refresh -> loadData()

            is ProfileClicked -> viewModelScope.launch {
                // The loaded profile feeds only the analytics event, while navigation uses the
                // profile carried by the action.
                val profile = loadProfileInfo(action.profile.id, veltenixRepository)
                analyticsTracker.logEditProfileTap(profile, ScreenName.SETTINGS_SCREEN)
                emitEffect { OpenEditProfileScreen(action.profile) }
            }
        }
    }

    /**
     * The returned Job lets callers wait for or cancel the load. A success puts the profiles into
     * Content, and any failure from `loadProfiles` sets Failed, so the section never stays on
     * Loading once the result arrives.
     */
    fun loadData() = viewModelScope.launch {
        updateState { state ->
            state.copy(profilesSection = ProfilesSection.Loading)
        }
        veltenixRepository.loadProfiles()
            .onSuccess { profiles ->
                updateState { state ->
                    state.copy(profilesSection = Content(profiles))
                }
            }.onFailure {
                updateState { state ->
                    state.copy(profilesSection = ProfilesSection.Failed)
                }
            }
    }

    private fun erasePersonalData() {
        // The progress flag is set synchronously, before the coroutine starts, so the spinner
        // shows at once.
        updateState { state -> state.copy(shouldShowProgress = true) }
        viewModelScope.launch {
            runCatching {
                // The erase block never returns normally
                withContext(NonCancellable) {
                    // Running under NonCancellable lets the erase finish even if viewModelScope is
                    // cancelled while it runs.
                    eraseAllData(this@SettingsViewModel)
                }
            }
                .onSuccess {
                    // Shutdown is signalled through state rather than as an effect, so the UI sees
                    // the flag even if it re-subscribes later.
                    updateState { state ->
                        state.copy(
                            shouldShowProgress = false,
                            shouldExecuteShutdownProtocol = true,
                        )
                    }
                }
                .onFailure {
                    // The error dialog is emitted before progress is cleared. Its close comes back
                    // as "SettingsErasingDataError", which `handleEvent` ignores.
                    emitEffect { ShowErasingDataErrorDialog }
                    updateState { state -> state.copy(shouldShowProgress = false) }
                }
        }
    }

    /**
     * This only mirrors the value it is given, so the flow in `init` remains the single source for
     * later pro-status changes.
     */
    private fun setIsUserPro(isProUser: Boolean) {
        updateState { state -> state.copy(isUserPro = isProUser) }
    }
}
