package app.ui.settings

/** A one-off effect SettingsViewModel sends to the settings screen. */
interface SettingsEffect
