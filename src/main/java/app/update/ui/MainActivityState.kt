/*
 * Analysis state for the main activity, bundling the update notification state and two dialog
 * contents, each nullable.
 */
package app.update.ui

import mvi.AnalysisState
import ui.update.UpdateState

data class MainActivityState(
    val appUpdateNotificationState: UpdateState?,
    val appUpdateDialogContent: AppUpdateDialogContent?,
    val googlePlayServicesUnavailableDialogContent: GooglePlayServicesUnavailableDialogContent?,
) : AnalysisState
