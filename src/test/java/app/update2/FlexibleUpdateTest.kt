/*
 * Drives the in-app update request against FakeAppUpdateManager and passes its outcome to
 * InAppUpdateManager. startFlow collects the request's actions into an unlimited channel on an IO
 * scope. nextAction pumps the main looper, where Play's task listeners run, and polls that
 * channel. The action it returns and a backend status then go to handleUpdateResult, and the test
 * asserts the source of the status that call returns.
 */
package app.update2

import android.os.Looper
import app.config.ConfigProvider
import app.network.DefaultNetworkChecker
import app.prefs.AppPrefs
import app.status.grpc.AppStatusCoroutineStub
import app.update.RequestUpdateInfoAction
import app.update.UpdateAction
import app.update.UpdateNoneAction
import app.update3.AppConfigRepository
import appstatus.data.AppStatusRemoteSource
import appstatus.data.AppStatusRepository
import appstatus.data.ResultCode
import appstatus.data.UpToDate
import appstatus.data.UpdateMode
import appstatus.data.UpdateStatus
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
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
import org.junit.Assert.assertSame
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
    /**
     * Unlimited, so send in the collector never suspends while the test thread polls with
     * tryReceive.
     */
    private val actions = Channel<UpdateAction>(Channel.UNLIMITED)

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
        // Up to 200 rounds of 10 ms, about two seconds, before giving up.
        repeat(200) {
            // Idling the main looper runs the fake's pending listeners, which emit the next
            // action.
            shadowOf(Looper.getMainLooper()).idle()
            actions.tryReceive().getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        error("no update action")
    }

    private fun startFlow() {
        // RequestUpdateInfoAction is invoked with the flow's producer scope, and every action it
        // sends is forwarded to the channel.
        scope.launch { callbackFlow { RequestUpdateInfoAction(fake)(this) }.collect { actions.send(it) } }
    }

    @Test
    fun noUpdateFromPlayLeavesNothingToDo() {
        startFlow()
        // The fake reports no update unless a test configures one, so the first action is
        // UpdateNoneAction.
        val none = nextAction()
        assertSame(UpdateNoneAction, none)
        // handleUpdateResult suspends, so runBlocking waits for the status built from Play's none
        // and the backend's NO_NEED_TO_UPDATE.
        val status = runBlocking { manager.handleUpdateResult(none, UpdateStatus(UpdateMode.NO_NEED_TO_UPDATE, ResultCode.OK)) }
        assertSame(UpToDate, status.source)
        // Cancels the scope so the collector stops when the test ends.
        scope.cancel()
    }
}
