package app.remoteconfig

import app.config.ConfigProvider
import app.configclient.RemoteConfigClient
import app.configclient.RemoteConfigComponent
import app.configstore.ConfigGetter
import app.coroutines.CoroutineLauncher
import app.coroutines.Delays
import app.di.DefaultsProvider
import app.executors.TaskExecutor
import app.flow.StateFlowHolder
import app.flow.StateFlows
import app.logging.Logger2
import app.scope.ApplicationScope
import app.settings.FetchSettings
import app.tasks.DefaultsContinuation
import app.tasks.RepositoryContinuation
import app.ui.helpers2.ComposeHelpers
import app.ui.helpers2.TaskCallable
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RemoteConfigRepository(
  val remoteConfigDefaults: DefaultsProvider,
  applicationScope: ApplicationScope
) : ConfigProvider {

  val firebaseRemoteConfig: RemoteConfigClient = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).forNamespace("firebase")
  val configState: StateFlowHolder = StateFlows.create(ConfigLoading)
  val configFlow: ConfigFlowAdapter = ConfigFlowAdapter(ConfigStatusFlow(configState, 0), 0)
  /**
   * 6 * 60 * 60 = 21600 seconds. This is both the minimum fetch interval and the delay between
   * background fetches.
   */
  val fetchIntervalSeconds: Long = 6L * 60 * 60

  init {
    // Initialisation starts as soon as the repository is constructed.
    CoroutineLauncher.launch(applicationScope, null, null, ConfigLaunch(this, null), 3)
  }

  override fun getKeys(): Set<String> {
    return firebaseRemoteConfig.all().keys
  }

  override fun getConfigFlow(): ConfigFlowAdapter {
    return configFlow
  }

  override fun getString2(key: String): String {
    val getter = firebaseRemoteConfig.getter
    val activatedCache = getter.activatedCache
    val value: String? = ConfigGetter.readString(activatedCache, key)
    // Only values from the activated cache are reported through onValueRead. Missing keys fall
    // back to defaults, then to an empty string.
    return if (value != null) {
      getter.onValueRead(key, activatedCache.current())
      value
    } else {
      ConfigGetter.readString(getter.defaultsCache, key) ?: ""
    }
  }

  @Suppress("UNCHECKED_CAST")
  suspend fun attemptToInitializeConfig(): Boolean {
    val settingsBuilder = FetchSettings(2)
    val interval: Long = fetchIntervalSeconds
    if (interval < 0L) {
      throw IllegalArgumentException(
        "Minimum interval between fetches has to be a non-negative number. " + interval + " is an invalid argument"
      )
    }
    settingsBuilder.minimumFetchIntervalSeconds = interval
    settingsBuilder.fetchTimeoutSeconds = 30L
    val settings = FetchSettings()
    settings.fetchTimeoutSeconds = settingsBuilder.fetchTimeoutSeconds
    settings.minimumFetchIntervalSeconds = settingsBuilder.minimumFetchIntervalSeconds
    // reduce throws on an empty provider list. With + the later maps win on duplicate keys.
    val joinedDefaultMap = remoteConfigDefaults.get().map { it.defaults() }.reduce { acc, nextMap ->
      acc + nextMap
    }
    val client = firebaseRemoteConfig

    // The steps run in order: apply settings, set defaults, fetch, then activate. Each step starts
    // only after the previous one ends.
    val fetchTask = Tasks.call(client.executor, TaskCallable(2, client, settings)).continueWithTask(
      DefaultsContinuation(3, client, joinedDefaultMap)
    ).continueWithTask(ConfigContinuation(client, 0) as Continuation<Any?, Task<Any?>>)
      .continueWithTask(ConfigContinuation(client, 1) as Continuation<Any?, Task<Any?>>)
    // The cast requires the activation task to yield a Boolean.
    return ComposeHelpers.await(fetchTask) as Boolean
  }

  suspend fun initializeWithRetry() {
    var retryAttempt = 0
    while (true) {
      val attempt = retryAttempt + 1
      Logger2.logger.log("attemptToInitializeConfig: $attempt")
      // Any exception from the attempt counts as a failed attempt.
      val isInitialized = try {
        attemptToInitializeConfig()
      } catch (e: Throwable) {
        false
      }

      // A last fetch status of -1 also counts as done
      if (isInitialized || firebaseRemoteConfig.fetchInfo().lastFetchStatus == -1) {
        Logger2.logger.log("remote config activated")
        configState.updateState(null, ConfigActivated)
        return
      }
      // ConfigFailed is published after each failed attempt, before the wait.
      configState.updateState(null, ConfigFailed)

      // The wait grows by a second per attempt, 1 s, 2 s, and so on, and stays at 10 s from the
      // tenth attempt.
      Delays.delayMillis(minOf(attempt, 10) * 1000L)
      retryAttempt = attempt
    }
  }

  suspend fun fetchAndActivate() {
    while (true) {
      // The wait comes first, so the first background fetch runs 6 hours after start.
      Delays.delayFor(fetchIntervalSeconds.toDuration(DurationUnit.SECONDS))
      val fetchResult = try {
        val task = firebaseRemoteConfig.fetchHandler.fetch(fetchIntervalSeconds)
          .onSuccessTask(TaskExecutor.INSTANCE, com.google.firebase.messaging.i(4))
          .continueWithTask(RepositoryContinuation(this, 9))
        ComposeHelpers.await(task) as Boolean
      } catch (e: Throwable) {
        false
      }
      // The timestamp changes only after a successful fetch.
      if (fetchResult) {
        val currentTime = System.currentTimeMillis()
        configState.updateState(null, FetchTimestamp(currentTime))
      }
      Logger2.logger.log("remote config was fetched from backend: $fetchResult")
    }
  }
}
