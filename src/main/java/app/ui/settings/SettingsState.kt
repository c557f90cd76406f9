package app.ui.settings

import mvi.AnalysisState

/**
 * Both the version name and the version code are held as String values.
 */
data class SettingsState(
    val isUserPro: Boolean,
    val displayDebugMenuItem: Boolean,
    val shouldShowProgress: Boolean,
    // Set once personal data is erased; the screen then runs the app's shutdown protocol.
    val shouldExecuteShutdownProtocol: Boolean = false,
    val appVersionName: String,
    val appVersionCode: String,
    val profilesSection: ProfilesSection
) : AnalysisState
