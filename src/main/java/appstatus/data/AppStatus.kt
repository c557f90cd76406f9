package appstatus.data

import app.update2.ConsumeContinuation

/** What the backend says of this install: its [mode] of update and its [outcome] (geo check). */
data class UpdateStatus(val mode: UpdateMode, val outcome: ResultCode)

/** How the installed version must be updated, from the backend's version status. */
enum class UpdateMode { FLEXIBLE_UPDATE, IMMEDIATE_UPDATE, NO_NEED_TO_UPDATE }

/** The backend's geo verdict: OK, or ILLINOIS where the app may not be used. */
enum class ResultCode { OK, ILLINOIS }

/** The update state to show ([source]) with the geo verdict ([code]). */
data class AppStatus(val source: StateSourceBase, val code: ResultCode)

/** What the main screen does about an update. */
sealed interface StateSourceBase

/** A flexible update may start: [startUpdate] launches its flow. */
class StateSourceA(@JvmField val startUpdate: ConsumeContinuation) : StateSourceBase

/** An immediate update may start: [startUpdate] launches its flow. */
class StateSourceB(@JvmField val startUpdate: ConsumeContinuation) : StateSourceBase

/** An update is needed that cannot be started here: the hard update screen is shown. */
data object StateSourceDone : StateSourceBase

/** The update dialog is offered. */
data object StateSourceIdle : StateSourceBase

/** Nothing to do. */
data object UpToDate : StateSourceBase

/** A flexible update was downloaded: [completeUpdate] installs it. */
class UpdateAvailableSource(val completeUpdate: suspend () -> Unit) : StateSourceBase

/** A flexible update is downloading: [percent] (0 to 100) of [totalBytesToDownload] is in. */
class DownloadProgressSource(val bytesDownloaded: Long, val totalBytesToDownload: Long) : StateSourceBase {
    val percent: Float
        get() = if (totalBytesToDownload > 0) bytesDownloaded * 100f / totalBytesToDownload else 0f
}
