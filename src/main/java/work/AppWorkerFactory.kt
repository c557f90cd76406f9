package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.di.WorkerAssistedFactory
import app.inject.Provider

/**
 * The app's WorkManager factory: builds each worker named in [workerFactories] (by its fully
 * qualified class name) through its factory from the DI graph; other names are left to WorkManager.
 */
class AppWorkerFactory(private val workerFactories: Map<*, *>) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val factory = workerFactories[workerClassName] as Provider<*>? ?: return null
        return (factory.get() as WorkerAssistedFactory).create(appContext, workerParameters)
    }
}
