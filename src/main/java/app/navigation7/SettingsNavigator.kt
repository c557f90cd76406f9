package app.navigation7

import android.os.Parcelable
import app.core.models.Profile
import app.params.DialogNavigator
import paywall.PaywallConfig
import user.model.SubScreenSource

/**
 * Where the settings screen's effects lead; the host of the settings screen implements it. Dialogs
 * go through [DialogNavigator.showDialog], their answers come back as DialogResultReturned.
 */
interface SettingsNavigator : DialogNavigator {
    fun navigateBack()

    fun openDebugMenu()

    /** The paywall's result comes back as PaywallResultReturned, carrying [payload]. */
    fun openPaywall(subScreenSource: SubScreenSource, paywallConfig: PaywallConfig, payload: Parcelable?)

    fun openCreateProfile()

    fun openEditProfile(profile: Profile)
}
