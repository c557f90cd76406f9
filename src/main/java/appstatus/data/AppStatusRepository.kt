/*
 * Asks the backend's app status service about this install and turns the reply into app types. The
 * request names Android and the installed version name. The reply's version status becomes an
 * UpdateMode and its geo status becomes a ResultCode. AppStatusRepository moves the call onto the
 * IO dispatcher and wraps any thrown error in a failed Result instead of letting it propagate.
 */
package appstatus.data

import app.status.grpc.AppStatusCoroutineStub
import app.status.grpc.GeoStatus
import app.status.grpc.PlatformInfo
import app.status.grpc.VersionStatus
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import dispatchers.DispatchersProvider
import io.grpc.Metadata
import kotlinx.coroutines.withContext
import veltenix.app.App

/** The app status call: this Android install's version, checked by the backend. */
class AppStatusRemoteSource(private val stub: AppStatusCoroutineStub, private val app: App) {
    suspend fun checkAppStatus(): UpdateStatus {
        val request = PlatformInfo.newPlatformBuilder().apply {
            setOsAndroid()
            setVersion(ParcelAndComposeHelpers.getVersionName(app))
        }.build()
        val info = stub.checkAppStatus(request, Metadata())
        // Only HARD and SOFT lead to an update. Any other status, including one this code does not
        // recognise, means no update is needed.
        val mode = when (info.versionStatus) {
            VersionStatus.VERSION_STATUS_HARD -> UpdateMode.IMMEDIATE_UPDATE
            VersionStatus.VERSION_STATUS_SOFT -> UpdateMode.FLEXIBLE_UPDATE
            else -> UpdateMode.NO_NEED_TO_UPDATE
        }
        // Every geo status except Illinois counts as OK.
        val outcome = if (info.geoStatus == GeoStatus.GEO_STATUS_ILLINOIS) ResultCode.ILLINOIS else ResultCode.OK
        return UpdateStatus(mode, outcome)
    }
}

/** Runs the app status call on the IO dispatcher; a failure comes back as a failed Result. */
class AppStatusRepository(
    private val remote: AppStatusRemoteSource,
    private val dispatchers: DispatchersProvider,
) {
    suspend fun runWithDispatcher(): Result<UpdateStatus> =
        withContext(dispatchers.io) { runCatching { remote.checkAppStatus() } }
}
