package app.ui.settings

import mvi.UiAction

/** What the user does on the settings screen, handed to SettingsViewModel. */
interface SettingsAction : UiAction

/** An action that carries a result coming back to the settings screen (a tap, a dialog, a paywall). */
interface ResultItem : SettingsAction

data object Back : SettingsAction

data object ContactUs : SettingsAction

data object CopyUserId : SettingsAction

data object ErasePersonalData : SettingsAction

data object TermsOfUse : SettingsAction

data object PrivacyNotice : SettingsAction

data object SignOut : SettingsAction

data object LoadPaywall : SettingsAction

data object AddNewProfile : SettingsAction

data object Refresh : SettingsAction
