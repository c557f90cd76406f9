package app.update2

import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import app.config.ConfigProvider
import app.network.DefaultNetworkChecker
import app.prefs.AppPrefs
import app.status.grpc.AppStatusCoroutineStub
import app.update.RequestUpdateInfoAction
import app.update.UpdateAction
import app.update.UpdateAvailableAction
import app.update.UpdateDownloadedAction
import app.update.UpdateFailedAction
import app.update.UpdateNoneAction
import app.update3.AppConfigRepository
import appstatus.data.AppStatusRemoteSource
import appstatus.data.AppStatusRepository
import appstatus.data.DownloadProgressSource
import appstatus.data.ResultCode
import appstatus.data.StateSourceA
import appstatus.data.UpToDate
import appstatus.data.UpdateAvailableSource
import appstatus.data.UpdateMode
import appstatus.data.UpdateStatus
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import dispatchers.AppDispatchers
import io.grpc.CallOptions
import io.grpc.okhttp.OkHttpChannelBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veltenix.app.App

/**
 * The in-app update flow against Play's own FakeAppUpdateManager as the update stand-in: no update
 * unless a test says so.
 */
@RunWith(RobolectricTestRunner::class)
class FlexibleUpdateTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val fake = FakeAppUpdateManager(app)
    private val scope = CoroutineScope(Dispatchers.IO)
    private val actions = Channel<UpdateAction>(Channel.UNLIMITED)

    /** Launches nothing: keeps what the app asks to launch (Play's update dialog). */
    private class RecordingLauncher : ActivityResultLauncher<IntentSenderRequest>() {
        val launched = mutableListOf<IntentSenderRequest>()
        override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) { launched += input }
        override fun unregister() {}
        override val contract: ActivityResultContract<IntentSenderRequest, *> = ActivityResultContracts.StartIntentSenderForResult()
    }

    private val manager = InAppUpdateManager(
        AppConfigRepository(object : ConfigProvider { override fun getString(key: String) = "" }, AppDispatchers(), Json),
        UpdatePrefs(app),
        AppPrefs(app),
        // Not called here: the backend's update mode is given to handleUpdateResult.
        AppStatusRepository(AppStatusRemoteSource(AppStatusCoroutineStub(OkHttpChannelBuilder.forAddress("127.0.0.1", 1).usePlaintext().build(), CallOptions.DEFAULT), app), AppDispatchers()),
        DefaultNetworkChecker(app, scope),
        app,
    )

    /** The next action of the update flow; Play's task listeners run on the main looper. */
    private fun nextAction(): UpdateAction {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            actions.tryReceive().getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        error("no update action")
    }

    private fun startFlow() {
        scope.launch { callbackFlow { RequestUpdateInfoAction(fake)(this) }.collect { actions.send(it) } }
    }

    @Test
    fun flexibleUpdateIsLaunchedDownloadedAndInstalled() {
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        startFlow()
        val flexible = UpdateStatus(UpdateMode.FLEXIBLE_UPDATE, ResultCode.OK)
        val available = nextAction() as UpdateAvailableAction
        val offered = runBlocking { manager.handleUpdateResult(available, flexible) }.source as StateSourceA

        val launcher = RecordingLauncher()
        offered.startUpdate(launcher)
        assertEquals(1, launcher.launched.size)

        // Play's part: its dialog is shown, the user accepts and the download runs.
        fake.startUpdateFlowForResult(fake.appUpdateInfo.result, RecordingLauncher(), AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        // Each install state before the download ends comes as progress.
        var action = nextAction()
        while (action is UpdateFailedAction) {
            val progress = runBlocking { manager.handleUpdateResult(action, flexible) }.source
            assertTrue(progress is DownloadProgressSource)
            action = nextAction()
        }
        val downloaded = action as UpdateDownloadedAction
        val ready = runBlocking { manager.handleUpdateResult(downloaded, flexible) }.source as UpdateAvailableSource
        runBlocking { ready.completeUpdate() }
        assertTrue(fake.isInstallSplashScreenVisible)
        scope.cancel()
    }

    @Test
    fun noUpdateFromPlayLeavesNothingToDo() {
        startFlow()
        val none = nextAction()
        assertSame(UpdateNoneAction, none)
        val status = runBlocking { manager.handleUpdateResult(none, UpdateStatus(UpdateMode.NO_NEED_TO_UPDATE, ResultCode.OK)) }
        assertSame(UpToDate, status.source)
        scope.cancel()
    }
}
