/*
 * Emits a single AppStatus whose source is UpToDate and whose code is ResultCode.OK into the given
 * collector.
 */
package app.nav2

import appstatus.data.AppStatus
import appstatus.data.UpToDate
import kotlinx.coroutines.flow.FlowCollector
import appstatus.data.ResultCode

internal class LoadingStateEmitter(
    private val flowCollector: FlowCollector<AppStatus>,
) {

    suspend fun emitLoading() {
        flowCollector.emit(AppStatus(source = UpToDate, code = ResultCode.OK))
    }
}
