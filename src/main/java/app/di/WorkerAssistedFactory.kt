/*
 * Creates the app's workers on request, taking each worker's dependencies from the application
 * graph that the given ComponentProvider holds.
 */
package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import data.consent.ConsentRemoteSource
import kotlinx.serialization.json.Json
import legal.LegalPrefs
import veltenix.app.core.legals.AcceptLegalsWorker
import veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker
import veltenix.app.pages.VeltenixRepository

/**
 * Builds one kind of the app's workers with its dependencies from the graph: kind 0 an
 * AcceptLegalsWorker, kind 1 a VeltenixStatusCheckWorker.
 */
class WorkerAssistedFactory(private val provider: ComponentProvider, private val kind: Int) {

    fun create(context: Context, params: WorkerParameters): ListenableWorker {
        // The component and its bindings are read on each call, so dependencies are resolved when
        // create runs, not when the factory is made.
        val component = provider.component
        // Any kind other than 0 builds a VeltenixStatusCheckWorker.
        return when (kind) {
            0 -> AcceptLegalsWorker(
                context,
                params,
                component.consentRemoteSourceBinding.get() as ConsentRemoteSource,
                component.legalPrefsBinding.get() as LegalPrefs,
                component.jsonBinding.get() as Json
            )
            else -> VeltenixStatusCheckWorker(context, params, component.veltenixRepositoryBinding.get() as VeltenixRepository)
        }
    }
}
