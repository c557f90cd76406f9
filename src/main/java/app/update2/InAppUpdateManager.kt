/*
 * Turns a stored update mode and Play Core update results into an AppStatus that the UI can act
 * on. resolveStatus reads only the stored UpdateStatus, while handleUpdateResult maps each
 * UpdateAction case to a state, wrapping launches in callbacks that later hand a launcher to
 * launchUpdate. Flexible prompting is throttled per session through UpdatePrefs: startUpdateFlow
 * and updateSessionCounter both record the current deviceId as the last session, so whichever runs
 * first in a session consumes it and later calls in that session return false.
 */
package app.update2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import appstatus.data.AppStatusRepository
import app.network.NetworkChecker
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import veltenix.app.App
import app.prefs.AppPrefs
import app.update.UpdateAction
import app.update.UpdateAvailableAction
import app.update.UpdateDownloadedAction
import app.update.UpdateFailedAction
import app.update.UpdateNoneAction
import app.update3.AppConfigRepository
import appstatus.data.UpdateAvailableSource
import appstatus.data.DownloadProgressSource
import appstatus.data.StateSourceA
import appstatus.data.UpToDate
import appstatus.data.StateSourceB
import appstatus.data.StateSourceIdle
import appstatus.data.AppStatus
import appstatus.data.StateSourceBase
import appstatus.data.StateSourceDone
import appstatus.data.UpdateMode
import appstatus.data.ResultCode
import appstatus.data.UpdateStatus

class InAppUpdateManager(
    val config: AppConfigRepository,
    val prefs: UpdatePrefs,
    val appPrefs: AppPrefs,
    val appStateRepository: AppStatusRepository,
    val networkChecker: NetworkChecker,
    context: App,
) {
    // Play's shared update manager, bound to the application context
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * Uses only the stored mode and makes no Play query; in flexible mode it also advances the
     * session counter, so calling it changes prefs as a side effect.
     */
    suspend fun resolveStatus(): AppStatus {
        val status = loadAppState()
        val state = when (status.mode) {
            UpdateMode.FLEXIBLE_UPDATE ->
                if (updateSessionCounter())
                    StateSourceIdle
                else
                    UpToDate

            UpdateMode.IMMEDIATE_UPDATE ->
                StateSourceDone

            UpdateMode.NO_NEED_TO_UPDATE ->
                UpToDate
        }

        return AppStatus(state, status.outcome)
    }


    suspend fun handleUpdateResult(
        result: UpdateAction,
        updateStatus: UpdateStatus,
    ): AppStatus {
        val state: StateSourceBase = when (result) {
            is UpdateAvailableAction -> {
                val info = result.info

                // Update type 1 is the immediate flow
                val isImmediateAvailable =
                    info.isUpdateTypeAllowed(1) &&
                            (updateStatus.mode == UpdateMode.IMMEDIATE_UPDATE || info.updateAvailability() == 3)

                if (isImmediateAvailable) {
                    // The launch is deferred: the state holds a callback that starts the immediate
                    // flow only when a launcher is passed in.
                    StateSourceB { launcher -> launchUpdate(result.info, 1, launcher) }
                } else {
                    // Evaluated only when the immediate flow is not possible; it records the
                    // session even when it returns false.
                    if (startUpdateFlow(result, updateStatus.mode))
                        StateSourceA { launcher -> launchUpdate(result.info, 0, launcher) }
                    else
                        UpToDate
                }
            }

            is UpdateDownloadedAction ->
                UpdateAvailableSource(result::completeUpdate)

            is UpdateFailedAction ->
                DownloadProgressSource(result.error.bytesDownloaded(), result.error.totalBytesToDownload())

            is UpdateNoneAction -> {
                // No update from Play still goes through the stored mode, so the same mode gives
                // the same state as resolveStatus.
                when (updateStatus.mode) {
                    UpdateMode.FLEXIBLE_UPDATE ->
                        if (updateSessionCounter())
                            StateSourceIdle
                        else
                            UpToDate

                    UpdateMode.IMMEDIATE_UPDATE ->
                        StateSourceDone

                    else ->
                        UpToDate
                }
            }
        }
        return AppStatus(state, updateStatus.outcome)
    }


    /**
     * A failed repository read falls back to no update needed with an OK outcome instead of
     * throwing.
     */
    suspend fun loadAppState() =
        appStateRepository.runWithDispatcher().getOrDefault(
            UpdateStatus(UpdateMode.NO_NEED_TO_UPDATE, ResultCode.OK)
        )


    suspend fun shouldPromoteUpdate(info: AppUpdateInfo): Boolean {
        // A missing staleness counts as 0 days, so with minimumStalenessDays 7 it gives false,
        // while 9 stale days gives true.
        val staleDays = (info.clientVersionStalenessDays() ?: 0)
        val c = config.fetchUpdateConfig()
        return staleDays >= c.minimumStalenessDays
    }

    suspend fun startUpdateFlow(action: UpdateAvailableAction, mode: UpdateMode): Boolean {
        // Flow retries on each new session if not updated, using this to check for new session
        val sameAsLastSessionId = prefs.lastSessionId == appPrefs.deviceId
        // Written before any check, so a call that returns false still marks this session as seen.
        prefs.lastSessionId = appPrefs.deviceId

        // Update type 0 is the flexible flow
        val canAutomaticallyStartFlexibleUpdate =
            action.info.isUpdateTypeAllowed(0) &&
                    !sameAsLastSessionId &&
                    (shouldPromoteUpdate(action.info) || mode == UpdateMode.FLEXIBLE_UPDATE)

        if (!canAutomaticallyStartFlexibleUpdate) {
            return false
        }

        // Defaults to Int.MAX_VALUE, so the first eligible session after install launches at once
        // and the counter resets to 0.
        val sessionsWithoutUpdate = prefs.sessionsWithoutUpdatePromotion
        val config = config.fetchUpdateConfig()
        // Launches every checkForUpdateFrequencyInSessions-th eligible session. With limit 3, counters 0 and 1
        // increment, and 2 launches and resets to 0.
        val launchFlow = sessionsWithoutUpdate >= config.checkForUpdateFrequencyInSessions - 1

        if (launchFlow) {
            prefs.sessionsWithoutUpdatePromotion = 0
        } else {
            prefs.sessionsWithoutUpdatePromotion += 1
        }

        return launchFlow
    }

    suspend fun updateSessionCounter(): Boolean {
        // Flow retries on each new session if not updated, using this to check for new session
        val sameAsLastSessionId = prefs.lastSessionId == appPrefs.deviceId
        prefs.lastSessionId = appPrefs.deviceId

        val sameSession = sameAsLastSessionId

        // A repeat call within one session neither launches nor moves the counter.
        if (sameSession) return false

        val sessionsWithoutUpdate = prefs.sessionsWithoutUpdatePromotion
        val config = config.fetchUpdateConfig()
        // Same cadence as startUpdateFlow, but without the allowed-type, staleness or mode checks;
        // with limit 1 every new session launches.
        val launchFlow = sessionsWithoutUpdate >= config.checkForUpdateFrequencyInSessions - 1

        if (launchFlow) {
            prefs.sessionsWithoutUpdatePromotion = 0
        } else {
            prefs.sessionsWithoutUpdatePromotion += 1
        }

        return launchFlow
    }

    fun launchUpdate(
        updateInfo: AppUpdateInfo?,
        updateType: Int,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        // Does nothing on null info or when the type is not allowed; Play lets one AppUpdateInfo
        // start a flow at most once.
        if (updateInfo != null) {
            // The type value goes straight into AppUpdateOptions: 1 for the immediate callbacks
            // and 0 for the flexible ones built in handleUpdateResult.
            appUpdateManager.startUpdateFlowForResult(updateInfo, launcher, AppUpdateOptions.defaultOptions(updateType))
        }
    }
}
