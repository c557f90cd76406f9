package veltenix.app.core.legals

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.models.Legal
import data.consent.ConsentRemoteSource
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import legal.LegalPrefs

/**
 * Sends the legals the user accepted (LegalRepository.acceptLegals, input "legals_list" as JSON)
 * to the backend, and stores what the backend answers; a failed call is retried by WorkManager
 * once the network is back.
 */
class AcceptLegalsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val consentRemoteSource: ConsentRemoteSource,
    private val legalPrefs: LegalPrefs,
    private val json: Json,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val serialized = inputData.getString("legals_list") ?: return Result.failure()
        val legals = json.decodeFromString(ListSerializer(Legal.serializer()), serialized)
        return try {
            legalPrefs.saveLegals(consentRemoteSource.updateConsents(legals))
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
