package app.update.ui

import mvi.AnalysisState
import ui.update.UpdateState as AppUpdateNotificationState

/**
 * Every field is nullable, so the notification and each dialog can be absent independently.
 */
data class MainActivityState(
    val appUpdateNotificationState: AppUpdateNotificationState?,
    val appUpdateDialogContent: AppUpdateDialogContent?,
    val googlePlayServicesUnavailableDialogContent: GooglePlayServicesUnavailableDialogContent?,
) : AnalysisState
