/*
 * Wraps the FirebaseRemoteConfig singleton and publishes its progress as a state flow that starts
 * at ConfigLoading. The constructor launches ConfigLaunch on the application scope.
 * initializeWithRetry applies settings and merged defaults, then fetches and activates, retrying
 * until it succeeds and setting ConfigActivated or ConfigFailed. fetchAndActivate then polls on
 * the fetch interval and publishes a FetchTimestamp after each success. String lookups go straight
 * to Firebase.
 */
package app.remoteconfig

import app.config.ConfigProvider
import app.config.ConfigSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.Logger2
import coroutines.ApplicationScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class RemoteConfigRepository(
  val remoteConfigDefaults: Provider<out List<ConfigSource>>,
  applicationScope: ApplicationScope
) : ConfigProvider {

  val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
  val configState: MutableStateFlow<ConfigStatus> = MutableStateFlow(ConfigLoading)
  private val configFlow: Flow<ConfigStatus> = configState
  /**
   * 6 × 60 × 60 = 21600 seconds, six hours, used both as the minimum fetch interval and as the
   * polling delay.
   */
  val fetchIntervalSeconds: Long = 6L * 60 * 60

  init {
    applicationScope.launch(block = ConfigLaunch(this, null))
  }

  fun getKeys(): Set<String> {
    return firebaseRemoteConfig.all.keys
  }

  fun getConfigFlow(): Flow<ConfigStatus> {
    return configFlow
  }

  override fun getString(key: String): String {
    // Activated values first, then the defaults, then an empty string.
    return firebaseRemoteConfig.getString(key)
  }

  @Suppress("UNCHECKED_CAST")
  suspend fun attemptToInitializeConfig(): Boolean {
    val settings = FirebaseRemoteConfigSettings.Builder()
      .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds)
      .setFetchTimeoutInSeconds(30L)
      .build()
    // reduce throws on an empty provider list; on duplicate keys, a later source's value wins
    // because map plus overwrites.
    val joinedDefaultMap = remoteConfigDefaults.get().map { it.getExtras() }.reduce { acc, nextMap ->
      acc + nextMap
    }
    val client = firebaseRemoteConfig

    // continueWithTask runs each step whatever the previous outcome, so failed settings still lead
    // to defaults, fetch and activate; only activate's Boolean is returned.
    val fetchTask = client.setConfigSettingsAsync(settings)
      .continueWithTask { client.setDefaultsAsync(joinedDefaultMap) }
      .continueWithTask { client.fetch(0L) }
      .continueWithTask { client.activate() }
    return fetchTask.await()
  }

  suspend fun initializeWithRetry() {
    var retryAttempt = 0
    while (true) {
      val attempt = retryAttempt + 1
      Logger2.logger.log("attemptToInitializeConfig: $attempt")
      val isInitialized = try {
        // Any throwable, including a failed await, counts as a failed attempt.
        attemptToInitializeConfig()
      } catch (e: Throwable) {
        false
      }

      // A last fetch status of -1 also counts as done
      if (isInitialized || firebaseRemoteConfig.info.lastFetchStatus == -1) {
        Logger2.logger.log("remote config activated")
        configState.value = ConfigActivated
        return
      }
      configState.value = ConfigFailed

      // The backoff grows one second per attempt and is capped at ten: attempt 3 waits 3000 ms,
      // and attempt 15 waits 10000 ms.
      delay(minOf(attempt, 10) * 1000L)
      retryAttempt = attempt
    }
  }

  suspend fun fetchAndActivate() {
    while (true) {
      // The delay comes first, so the first poll happens six hours after the call.
      delay(fetchIntervalSeconds.toDuration(DurationUnit.SECONDS))
      val fetchResult = try {
        val task = firebaseRemoteConfig.fetch(fetchIntervalSeconds)
          .onSuccessTask { firebaseRemoteConfig.activate() }
        task.await()
      } catch (e: Throwable) {
        false
      }
      // Only a successful activation publishes a new timestamp; a failure is only logged.
      if (fetchResult) {
        val currentTime = System.currentTimeMillis()
        configState.value = FetchTimestamp(currentTime)
      }
      Logger2.logger.log("remote config was fetched from backend: $fetchResult")
    }
  }
}
