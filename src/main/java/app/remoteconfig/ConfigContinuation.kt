/*
 * Adapts a Remote Config client to Play Services task chaining, with the kind number fixed at
 * construction choosing the branch. As a SuccessContinuation it ignores its input and starts an
 * activation. As a Continuation, kind 0 starts a fetch and kind 1 an activation. Any other kind
 * handles a finished activation: it resets the fetched store, replaces A/B experiments and queues
 * a notification for each subscriber. Both reset steps come before the result is read.
 */
package app.remoteconfig

import app.configclient.RemoteConfigClient
import app.configstore.FetchedConfig
import app.executors.TaskExecutor
import app.notify.SubscriberNotifyTask
import app.rollout.ConfigStateFactory
import app.subscribers.ConfigSubscriber
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.Executor

class ConfigContinuation(val owner: RemoteConfigClient, val kind: Int) :
  Continuation<Any?, Any?>,
  SuccessContinuation<Void?, Boolean> {

  override fun then(o: Void?): Task<Boolean> {
    return this.owner.activate()
  }

  @Suppress("UNCHECKED_CAST")
  override fun then(task: Task<Any?>): Any? {
    when (this.kind) {
      0 -> return this.owner.fetchHandler.fetch(0L).onSuccessTask(TaskExecutor.INSTANCE, com.google.firebase.messaging.i(4))
      1 -> return this.owner.activate()
      else -> {
        val client = this.owner
        // A failed task yields false and leaves the fetched store, the experiments and the
        // subscribers untouched.
        if (!task.isSuccessful) {
          return false
        }
        val fetchedCache = client.fetchedCache
        // The fetched config is now the active one, so the fetched store is reset, each part under
        // its own lock, first the cached task and then the stored file.
        synchronized(fetchedCache) {
          fetchedCache.cachedTask = Tasks.forResult(null)
        }

        val storage = fetchedCache.storage
        synchronized(storage) {
          storage.context.deleteFile(storage.fileName)
        }

        // A null result still returns true, after the store reset but with no experiment update or
        // notifications.
        val result = task.result as FetchedConfig?
        if (result != null) {
          val d: JSONArray = result.experiments
          val abTesting = client.abTesting
          if (abTesting != null) {
            // JSON and A/B errors are swallowed, so subscribers are still notified when the
            // experiment list cannot be replaced.
            try {
              abTesting.replaceExperiments(RemoteConfigClient.toExperimentList(d))
            } catch (e: JSONException) {
            } catch (e2: AbtException) {
            }
          }
          val handler = client.subscriptionHandler
          try {
            // If building the state throws FirebaseRemoteConfigException, no subscriber is
            // notified, yet the method still returns true.
            val state = (handler.b as ConfigStateFactory).create(result)
            // Each subscriber gets its own task on the handler's executor, so delivery runs off
            // this thread and in no set order.
            for (subscriber in handler.d as Set<ConfigSubscriber>) {
              (handler.c as Executor).execute(SubscriberNotifyTask(subscriber, state, 0))
            }
          } catch (e3: FirebaseRemoteConfigException) {
          }
        }
        return true
      }
    }
  }
}
