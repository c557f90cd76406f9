/*
 * Tests the legal-consent path against the backend that BackendStandIn starts on loopback, over a
 * plaintext gRPC channel. LegalRepository fetches the consent documents and combines them with
 * what LegalPrefs stores. AcceptLegalsWorker is run by hand with WorkManager-style parameters to
 * send an acceptance. The first test sets the backend's terms version through a system property
 * and checks that the accepted version reaches both the server and the repository. The second
 * sends an acceptance for a version the backend does not have and expects a retry result.
 */
package legal

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.core.models.ConsentTopic
import app.core.models.Legal
import app.network.DefaultNetworkChecker
import app.prefs.UserPrefs
import backend.BackendStandIn
import com.google.common.util.concurrent.Futures
import coroutines.ApplicationScope
import data.consent.ConsentRemoteSource
import dispatchers.AppDispatchers
import io.grpc.okhttp.OkHttpChannelBuilder
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import veltenix.app.core.legals.AcceptLegalsWorker

/** A new version of a legal document is listed as not accepted, and accepting it is sent. */
@RunWith(RobolectricTestRunner::class)
class LegalRepositoryTest {
    /**
     * Robolectric's application cast to App; its context backs the prefs, the worker and the
     * network checker.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    /** What WorkManager hands a worker it runs with [input]. */
    private fun parameters(input: Data): WorkerParameters {
        // One single-thread executor serves as the background executor and, wrapped in
        // WorkManagerTaskExecutor, as the task executor.
        val executor = Executors.newSingleThreadExecutor()
        // Progress and foreground updates complete at once with null, so a worker that reports
        // either does not wait on them; the id is random for each call and no tags are set.
        return WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) },
            ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) },
        )
    }

    /**
     * use closes the backend after the test; the finally block shuts down the channel and clears
     * the property, so later tests see the backend's default terms version.
     */
    @Test
    fun newTermsAreListedAndTheirAcceptanceIsSent() = BackendStandIn.start().use { backend ->
        System.setProperty("veltenix.backend.consentVersion.1", "2")
        // Plaintext, since the backend listens on loopback without TLS.
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", backend.port).usePlaintext().build()
        try {
            val json = Json
            val scope = ApplicationScope(AppDispatchers())
            val remote = ConsentRemoteSource(channel)
            val legalPrefs = LegalPrefs(app, json)
            val auth = AuthRepository(scope, AuthRemoteDataSource(channel), AppDispatchers(), UserPrefs(app))
            val repository = LegalRepository(app, auth, remote, legalPrefs, AppDispatchers(), json, scope, DefaultNetworkChecker(app, scope))

            // fetchLegals runs first on the stored legals, and getOrThrow turns a failed fetch
            // into a test failure; the first emission of combineLegals is then searched for the
            // terms entry, and first throws if it is absent.
            val terms = runBlocking {
                repository.fetchLegals(legalPrefs.getAllLegals()).getOrThrow()
                repository.combineLegals().first().first { it.type == ConsentTopic.TERMS_AND_CONDITIONS }
            }
            // Version 2 comes from the system property; isGiven is false because no acceptance of
            // version 2 has been sent yet.
            assertEquals(2, terms.version)
            assertFalse(terms.isGiven)

            // The work acceptLegals enqueues, run as WorkManager would run it.
            val accepted = listOf(terms.copy(isGiven = true))
            // The accepted list is encoded with Legal's serializer under the legals_list key,
            // which is the input the worker decodes.
            val input = workDataOf("legals_list" to json.encodeToString(ListSerializer(Legal.serializer()), accepted))
            val worker = AcceptLegalsWorker(app, parameters(input), remote, legalPrefs, json)
            // doWork is called directly rather than through WorkManager, so the result compared is
            // the worker's own.
            assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })

            // The acceptance is read back from the backend through the same remote source, then
            // from the repository, so both the server and the local copy must show version 2 as
            // given.
            val onServer = runBlocking { remote.fetchConsents() }.first { it.type == ConsentTopic.TERMS_AND_CONDITIONS }
            assertTrue(onServer.isGiven)
            assertEquals(2, onServer.version)
            assertTrue(repository.getLegal(ConsentTopic.TERMS_AND_CONDITIONS).isGiven)
        } finally {
            channel.shutdownNow()
            System.clearProperty("veltenix.backend.consentVersion.1")
        }
    }

    /** An acceptance of a version the backend no longer has is kept for a retry. */
    @Test
    fun acceptingAnOutdatedVersionIsRetried() = BackendStandIn.start().use { backend ->
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", backend.port).usePlaintext().build()
        try {
            // Version 7 with isGiven true, a version the backend does not offer for the privacy
            // policy.
            val outdated = Legal(ConsentTopic.PRIVACY_POLICY, "", 7, true)
            val input = workDataOf("legals_list" to Json.encodeToString(ListSerializer(Legal.serializer()), listOf(outdated)))
            val worker = AcceptLegalsWorker(app, parameters(input), ConsentRemoteSource(channel), LegalPrefs(app, Json), Json)
            // retry rather than failure leaves the acceptance for WorkManager to run again.
            assertEquals(ListenableWorker.Result.retry(), runBlocking { worker.doWork() })
        } finally {
            channel.shutdownNow()
        }
    }
}
