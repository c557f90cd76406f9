/*
 * Robolectric tests of the biometric consent step that comes before picking a photo, each run
 * against a test backend from BackendStandIn.start() and a fresh ConsentGraph. The accept test
 * follows the consent end to end. A chooser first answers a privacy-policy tap with SkipEvent. The
 * consent view model then yields an accepted result and marks the embeddings consent as given
 * locally. The test polls the consents service until the worker has delivered it, and finally
 * feeds the result back to a new chooser, which opens the picker. The decline test dismisses the
 * consent and checks that nothing is stored and no effect follows.
 */
package app.consent

import android.net.Uri
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.SavedStateHandle
import app.core.models.ConsentTopic
import backend.BackendStandIn
import contract.ConfirmEvent
import contract.ConsentAction
import contract.ConsentEffect
import contract.PhotoPicked
import contract.PrivacyPolicyTapped
import contract.SkipEvent
import contract.Uri2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.choosebadphoto.ChooseBadPhotoCallback
import ui.choosebadphoto.ChooseBadPhotoViewModel
import veltenix.app.App
import veltenix.app.goOnline

/** The biometric consent asked before a bad photo is picked (app/di ComponentProvider2 ids 3 and 4). */
@RunWith(RobolectricTestRunner::class)
class ConsentViewModelTest {

    /**
     * Each call builds a new view model with isOnboardingFlow false, over the graph's shared
     * analytics and legalRepository.
     */
    private fun choosePhoto(graph: ConsentGraph) =
        ChooseBadPhotoViewModel(SavedStateHandle(mapOf("isOnboardingFlow" to false)), graph.analytics, graph.legalRepository)

    /** Online with a validated network, which WorkManager's network constraint waits for. */
    @Test
    fun acceptedConsentReachesTheBackendAndIsNotAskedAgain(): Unit = BackendStandIn.start().use {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline(app)
        ConsentGraph(app).use { graph ->
            // Not given yet: the privacy-policy tap leads to the consent screen first.
            val beforeConsent = choosePhoto(graph)
            beforeConsent.handleEvent(PrivacyPolicyTapped)
            assertEquals(SkipEvent, beforeConsent.nextEffect())

            // Shares the graph's legalRepository with the choosers, which is why accepting here
            // changes what a later chooser does.
            val consent = ConsentViewModel(graph.legalRepository, graph.dispatchers, graph.analytics)
            consent.handleEvent(ConsentAction.AcceptAction)
            // The cast fails the test if the first effect is anything other than a ResultEffect;
            // the result is kept to play the consent screen's return value below.
            val result = (consent.nextEffect() as ConsentEffect.ResultEffect).result
            assertEquals(BiometricConsentAcceptanceResult(isAccepted = true), result)
            // Given locally right away, before the worker has reached the backend.
            assertTrue(graph.legalRepository.getLegal(ConsentTopic.PRIVACY_POLICY_EMBEDDINGS).isGiven)

            // The worker sends it to the consents service.
            val end = System.currentTimeMillis() + 20_000
            // Polls fetchConsents every 100 ms for up to 20 s, idling the main looper each round,
            // until a given PRIVACY_POLICY_EMBEDDINGS consent is on the backend.
            while (runBlocking { graph.consentRemoteSource.fetchConsents() }
                    .none { it.type == ConsentTopic.PRIVACY_POLICY_EMBEDDINGS && it.isGiven }) {
                check(System.currentTimeMillis() < end) { "the consent never reached the backend: " + androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("worker_accept_PRIVACY_POLICY_EMBEDDINGS").get() + runBlocking { graph.consentRemoteSource.fetchConsents() } }
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // The result goes back to the choose-bad-photo screen, which opens the picker; the
            // picked photo goes on to the analyze screen.
            val chooser = choosePhoto(graph)
            // Hands the consent result to a fresh chooser the way the consent screen's return
            // would.
            ChooseBadPhotoCallback(chooser, 1).invoke(result)
            assertEquals(ConfirmEvent, chooser.nextEffect())
            val photo = Uri.parse("content://media/external/images/media/7")
            chooser.handleEvent(PhotoPicked(photo))
            assertEquals(Uri2(photo, false), chooser.nextEffect())

            // Already given: not asked again, straight to the picker.
            chooser.handleEvent(PrivacyPolicyTapped)
            // The same chooser now emits ConfirmEvent at once, because the repository already
            // reports the consent as given.
            assertEquals(ConfirmEvent, chooser.nextEffect())
        }
    }

    @Test
    fun declinedConsentStopsTheFlowAndStoresNothing(): Unit = BackendStandIn.start().use {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline(app)
        ConsentGraph(app).use { graph ->
            val consent = ConsentViewModel(graph.legalRepository, graph.dispatchers, graph.analytics)
            consent.handleEvent(ConsentAction.DismissAction)
            val result = (consent.nextEffect() as ConsentEffect.ResultEffect).result
            assertFalse(result.isAccepted)
            // Dismissing counts as declining: the result is not accepted and the repository still
            // reports the topic as not given.
            assertFalse(graph.legalRepository.getLegal(ConsentTopic.PRIVACY_POLICY_EMBEDDINGS).isGiven)

            val chooser = choosePhoto(graph)
            ChooseBadPhotoCallback(chooser, 1).invoke(result)
            // A declined result must produce no effect at all; the 500 ms wait keeps the test from
            // spending nextEffect's default 10 s on an expected null.
            assertNull(chooser.nextEffect(millis = 500))
        }
    }
}
