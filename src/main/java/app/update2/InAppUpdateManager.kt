package app.update2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.dispatch.DispatchHolder
import app.network.NetworkChecker
import app.ui.compose2.AppUpdateManager
import playupdate.AppUpdateType
import app.ui.compose2.ScreenHelpers
import playupdate.UpdateInfo
import playupdate.UpdateManagerBuilder
import playupdate.UpdateManagerFactory
import veltenix.app.App
import app.prefs.AppPrefs
import updateaction.UpdateAction
import updateaction.UpdateAvailableAction
import app.update.UpdateDownloadedAction
import app.update.UpdateFailedAction
import updateaction.UpdateNoneAction
import app.update3.AppConfigRepository
import updatestate.CompletingState
import updatestate.FailedState
import updatestate.FlexibleUpdateState
import updatestate.IdleState
import updatestate.ImmediateUpdateState
import updatestate.ReadyState
import updatestate.StateResult
import appstatus.data.StateSourceBase
import updatestate.UnavailableState
import updatestatus.UpdateMode
import updatestatus.UpdateOutcome
import updatestatus.UpdateStatus

class InAppUpdateManager(
    val config: AppConfigRepository,
    val prefs: UpdatePrefs,
    val appPrefs: AppPrefs,
    val appStateRepository: DispatchHolder,
    val networkChecker: NetworkChecker,
    context: App,
) {
    val appUpdateManager: AppUpdateManager

    init {
        // Shared update component, created once and bound to the application context when available
        val component = synchronized(ScreenHelpers::class.java) {
            if (ScreenHelpers.instance == null) {
                val builder = UpdateManagerBuilder()
                builder.context = context.applicationContext ?: context
                ScreenHelpers.instance = UpdateManagerFactory(builder)
            }
            ScreenHelpers.instance
        }
        appUpdateManager = component.provider.get() as AppUpdateManager
    }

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
                    info.pendingIntentFor(AppUpdateType.fromValue(1)) != null &&
                            (updateStatus.mode == UpdateMode.IMMEDIATE_UPDATE || info.availability == 3)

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
                FailedState(result.error.b, result.error.c)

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
        val staleDays = (info.staleDays ?: 0)
        val c = config.fetchUpdateConfig()
        return staleDays >= c.stalenessLimit
    }

    suspend fun startUpdateFlow(action: UpdateAvailableAction, mode: UpdateMode): Boolean {
        // Flow retries on each new session if not updated, using this to check for new session
        val sameAsLastSessionId = prefs.lastSessionId == appPrefs.deviceId
        // Stored before the eligibility check, so a rejected check still marks this session as
        // seen.
        prefs.lastSessionId = appPrefs.deviceId

        // Update type 0 is the flexible flow
        val canAutomaticallyStartFlexibleUpdate =
            action.info.pendingIntentFor(AppUpdateType.fromValue(0)) != null &&
                    !sameAsLastSessionId &&
                    (shouldPromoteUpdate(action.info) || mode == UpdateMode.FLEXIBLE_UPDATE)

        if (!canAutomaticallyStartFlexibleUpdate) {
            return false
        }

        val sessionsWithoutUpdate = prefs.sessionsWithoutUpdatePromotion
        val config = config.fetchUpdateConfig()
        // Launches every sessionLimit-th eligible session. With limit 3, counters 0 and 1
        // increment, and 2 launches and resets to 0.
        val launchFlow = sessionsWithoutUpdate >= config.sessionLimit - 1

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
        val launchFlow = sessionsWithoutUpdate >= config.sessionLimit - 1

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
        val type = AppUpdateType.fromValue(updateType)
        // Does nothing on null info or with no intent for the type. The launched flag lets one
        // UpdateInfo start a flow at most once.
        if (updateInfo?.pendingIntentFor(type) != null && !updateInfo.launched) {
            // Set before launching so a re-entrant call cannot launch twice.
            updateInfo.launched = true
            val intentSender = updateInfo.pendingIntentFor(type).intentSender
            launcher.launch(IntentSenderRequest.Builder(intentSender).build())
        }
    }
}
