/*
 * Robolectric checks on the dependency graph that App builds. The graph's AuthRepository must be
 * the very instance the app's account manager returns, NavigationPrefs must come back as one
 * shared instance, and the WorkManager configuration must use AppWorkerFactory. A second test
 * checks that the Json binding keeps the default settings and that the OkHttpClient allows only
 * HTTP/1.1.
 */
package app.di

import app.auth.AuthRepository
import app.prefs.NavigationPrefs
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import work.AppWorkerFactory

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun appStartBuildsTheGraphAndHandsItsBindingsOut() {
        val component = app.component
        val auth = component.authRepositoryProvider.get()
        assertTrue(auth is AuthRepository)
        // The startup's account is the graph's single AuthRepository.
        assertSame(auth, app.accountManager.get())
        assertTrue(component.navigationPrefsProvider.get() is NavigationPrefs)
        assertSame(component.navigationPrefsProvider.get(), component.navigationPrefsProvider.get())
        assertTrue(app.workManagerConfiguration.workerFactory is AppWorkerFactory)
    }

    @Test
    fun theCodecKeepsJsonDefaultsAndTheHttpClientSpeaksOnlyHttp11() {
        val json = app.component.jsonBinding.get() as Json
        // Compares the two configurations' string forms, so a change to any setting shows up as a
        // difference.
        assertEquals(Json.Default.configuration.toString(), json.configuration.toString())
        val client = app.component.okHttpClientProvider.get() as OkHttpClient
        assertEquals(listOf(Protocol.HTTP_1_1), client.protocols)
    }
}
