/*
 * Exposes the stored legal documents as one flow, refreshes them from the remote source, and
 * records acceptance. Acceptance is saved locally and then queued as background work that sends
 * it. All persistence goes through LegalPrefs. The remote refresh runs on the io dispatcher and
 * reports its outcome as a Result.
 */
package legal

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.auth.AuthRepository
import app.core.models.ConsentTopic
import app.core.models.Legal
import coroutines.ApplicationScope
import dispatchers.DispatchersProvider
import kotlinx.serialization.json.Json
import app.network.NetworkChecker
import data.consent.ConsentRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import veltenix.app.App
import veltenix.app.core.legals.AcceptLegalsWorker

class LegalRepository(
    private val appContext: App,
    private val accountManager: AuthRepository,
    private val network: ConsentRemoteSource,
    private val legalPrefs: LegalPrefs,
    private val dispatchersProvider: DispatchersProvider,
    private val json: Json,
    private val applicationScope: ApplicationScope,
    private val networkChecker: NetworkChecker,
) {
    fun combineLegals(): Flow<List<Legal>> {
        // combine emits only after all three flows have emitted once, then emits a new three-item
        // list whenever any of them changes; distinctUntilChanged drops a list that equals the
        // previous one.
        return combine(
            legalPrefs.termsAndConditionsValue.map {
                legalPrefs.resolveLegal(it, ConsentTopic.TERMS_AND_CONDITIONS)
            },
            legalPrefs.privacyPolicyValue.map {
                legalPrefs.resolveLegal(it, ConsentTopic.PRIVACY_POLICY)
            },
            legalPrefs.privacyPolicyEmbeddingsValue.map {
                legalPrefs.resolveLegal(it, ConsentTopic.PRIVACY_POLICY_EMBEDDINGS)
            },
        ) { terms, privacy, privacyEmbeddings ->
            listOf(
                terms,
                privacy,
                privacyEmbeddings,
            )
        }.distinctUntilChanged()
    }

    suspend fun fetchLegals(types: List<Legal>): Result<Unit> {
        return withContext(dispatchersProvider.io) {
            // Any exception from getting the token, the request or saving becomes a failure Result
            // instead of propagating to the caller.
            runCatching {
                network.getLegals(
                    types.associate { it.type to it.version },
                    accountManager.getIdToken2(false).orEmpty(),
                ).let { legals ->
                    legalPrefs.saveLegals(legals)
                }
            }
        }
    }

    fun acceptLegals(legals: List<Legal>) {
        // The values are stored locally before the work is queued, so getLegal returns them even
        // while the upload is still pending.
        legalPrefs.saveLegals(legals)
        WorkManager.getInstance(appContext).enqueueUniqueWork(
            "worker_accept_${legals.joinToString { it.type.name }}",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<AcceptLegalsWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .setInputData(
                    workDataOf(
                        "legals_list" to json.encodeToString(ListSerializer(Legal.serializer()), legals),
                    ),
                )
                .build(),
        )
    }

    fun getLegal(type: ConsentTopic): Legal {
        return legalPrefs.getLegal(type)
    }
}
