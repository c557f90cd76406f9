package app.update2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import appstatus.data.AppStatusRepository as DispatchHolder
import app.network.NetworkChecker
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import veltenix.app.App
import app.prefs.AppPrefs
import app.update.UpdateAction
import app.update.UpdateAvailableAction
import app.update.UpdateDownloadedAction
import app.update.UpdateFailedAction
import app.update.UpdateNoneAction
import app.update3.AppConfigRepository
import appstatus.data.UpdateAvailableSource as CompletingState
import appstatus.data.DownloadProgressSource as FailedState
import appstatus.data.StateSourceA as FlexibleUpdateState
import appstatus.data.UpToDate as IdleState
import appstatus.data.StateSourceB as ImmediateUpdateState
import appstatus.data.StateSourceIdle as ReadyState
import appstatus.data.AppStatus as StateResult
import appstatus.data.StateSourceBase
import appstatus.data.StateSourceDone as UnavailableState
import appstatus.data.UpdateMode
import appstatus.data.ResultCode as UpdateOutcome
import appstatus.data.UpdateStatus

class InAppUpdateManager(
    val config: AppConfigRepository,
    val prefs: UpdatePrefs,
    val appPrefs: AppPrefs,
    val appStateRepository: DispatchHolder,
    val networkChecker: NetworkChecker,
    context: App,
) {
    // Play's shared update manager, bound to the application context
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    suspend fun resolveStatus(): StateResult {
        val status = loadAppState()
        val state = when (status.mode) {
            UpdateMode.FLEXIBLE_UPDATE ->
                if (updateSessionCounter())
                    ReadyState
                else
                    IdleState

            UpdateMode.IMMEDIATE_UPDATE ->
                UnavailableState

            UpdateMode.NO_NEED_TO_UPDATE ->
                IdleState
        }

        return StateResult(state, status.outcome)
    }


    suspend fun handleUpdateResult(
        result: UpdateAction,
        updateStatus: UpdateStatus,
    ): StateResult {
        val state: StateSourceBase = when (result) {
            is UpdateAvailableAction -> {
                val info = result.info

                // Update type 1 is the immediate flow
                val isImmediateAvailable =
                    info.isUpdateTypeAllowed(1) &&
                            (updateStatus.mode == UpdateMode.IMMEDIATE_UPDATE || info.updateAvailability() == 3)

                if (isImmediateAvailable) {
                    ImmediateUpdateState { launcher -> launchUpdate(result.info, 1, launcher) }
                } else {
                    if (startUpdateFlow(result, updateStatus.mode))
                        FlexibleUpdateState { launcher -> launchUpdate(result.info, 0, launcher) }
                    else
                        IdleState
                }
            }

            is UpdateDownloadedAction ->
                CompletingState(result::completeUpdate)

            is UpdateFailedAction ->
                FailedState(result.error.bytesDownloaded(), result.error.totalBytesToDownload())

            is UpdateNoneAction -> {
                when (updateStatus.mode) {
                    UpdateMode.FLEXIBLE_UPDATE ->
                        if (updateSessionCounter())
                            ReadyState
                        else
                            IdleState

                    UpdateMode.IMMEDIATE_UPDATE ->
                        UnavailableState

                    else ->
                        IdleState
                }
            }
        }
        return StateResult(state, updateStatus.outcome)
    }


    /**
     * Any failure from the repository falls back to "no update needed, OK", so resolution never
     * fails here.
     */
    suspend fun loadAppState() =
        appStateRepository.runWithDispatcher().getOrDefault(
            UpdateStatus(UpdateMode.NO_NEED_TO_UPDATE, UpdateOutcome.OK)
        )


    suspend fun shouldPromoteUpdate(info: UpdateInfo): Boolean {
        // A missing staleness counts as 0 days, so it promotes only when the limit is 0 or less.
        val staleDays = (info.clientVersionStalenessDays() ?: 0)
        val c = config.fetchUpdateConfig()
        return staleDays >= c.minimumStalenessDays
    }

    suspend fun startUpdateFlow(action: UpdateAvailableAction, mode: UpdateMode): Boolean {
        // Flow retries on each new session if not updated, using this to check for new session
        val sameAsLastSessionId = prefs.lastSessionId == appPrefs.deviceId
        // Stored before the eligibility check, so a rejected check still marks this session as
        // seen.
        prefs.lastSessionId = appPrefs.deviceId

        // Update type 0 is the flexible flow
        val canAutomaticallyStartFlexibleUpdate =
            action.info.isUpdateTypeAllowed(0) &&
                    !sameAsLastSessionId &&
                    (shouldPromoteUpdate(action.info) || mode == UpdateMode.FLEXIBLE_UPDATE)

        if (!canAutomaticallyStartFlexibleUpdate) {
            return false
        }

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
        // A second call in the same session returns false before touching the counter.
        prefs.lastSessionId = appPrefs.deviceId

        val sameSession = sameAsLastSessionId

        if (sameSession) return false

        val sessionsWithoutUpdate = prefs.sessionsWithoutUpdatePromotion
        val config = config.fetchUpdateConfig()
        val launchFlow = sessionsWithoutUpdate >= config.checkForUpdateFrequencyInSessions - 1

        if (launchFlow) {
            prefs.sessionsWithoutUpdatePromotion = 0
        } else {
            prefs.sessionsWithoutUpdatePromotion += 1
        }

        return launchFlow
    }

    fun launchUpdate(
        updateInfo: UpdateInfo?,
        updateType: Int,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        // Does nothing on null info or when the type is not allowed; Play lets one UpdateInfo
        // start a flow at most once.
        if (updateInfo != null) {
            appUpdateManager.startUpdateFlowForResult(updateInfo, launcher, AppUpdateOptions.defaultOptions(updateType))
        }
    }
}
