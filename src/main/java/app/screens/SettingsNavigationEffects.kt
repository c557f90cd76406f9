package app.screens

import app.ui.settings.SettingsEffect

/** Settings effects without data: leave the screen, open the debug menu, open profile creation. */
data object NavigateBack : SettingsEffect

data object OpenDebugMenu : SettingsEffect

data object OpenCreateProfile : SettingsEffect
