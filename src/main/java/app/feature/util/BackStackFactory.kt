/*
 * Bundles several unrelated interface implementations behind one class whose kind field selects
 * the behaviour in zza and create. The codec, stack-trimming, settings-parsing and report methods
 * ignore kind. Settings parsing turns a JSON object into Settings, with a default for each field.
 * The companion builds back stack entries with fresh random ids. Apart from the immutable kind, no
 * state is kept between calls.
 */
package app.feature.util

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import codecs.CodecList
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznl
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpu
import features.FeatureFlags
import json.InstanceFactory
import limits.SessionLimits
import logs.Reporter
import nav.BackStackEntry
import nav.Destination
import nav.ViewModelStoreProvider
import settings.Settings
import settings.SettingsTransform
import traces.StackTrimmer

import java.io.Serializable
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONException
import org.json.JSONObject

class BackStackFactory(
    val kind: Int
) : FlagSupplier, InstanceFactory, Reporter, CodecList, SettingsTransform, StackTrimmer {


    override fun zza() :Any{
      // Kinds 0 to 6 each map to one static call, and kinds 1 and 4 narrow their result with
      // toInt() before it is returned as Any; any other value, including negatives, takes the else
      // branch.
      return when(kind) {
        0 -> zzng.zzf()
        1 -> zzng.zzp().toInt()
        2 -> zzng.zzbd()
        3 -> zzpc.zza()
        4 -> zznl.zza().toInt()
        5 -> zzpu.zzc()
        6 -> zzpu.zzf()

        else -> zzok.zzb()
      }
    }

    override fun create(): Any {
      // Only kind 9 yields a sorted TreeSet, so whatever is later stored in it must be mutually
      // comparable; every other kind yields a ConcurrentHashMap.
      return when(kind) {
        9 -> TreeSet<Any>()
        else -> ConcurrentHashMap<Any, Any>()
      }
    }


    override fun  codecInfoAt(i: Int): MediaCodecInfo {
        // Valid indices run from 0 to codecCount() minus one, and MediaCodecList throws for an
        // index outside that range.
        return MediaCodecList.getCodecInfoAt(i)
    }

    // Keeps the first and last 512 frames of an oversized stack trace.
    override fun trimStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // A trace of up to MAX_STACK_SIZE frames comes back as the very same array, not a copy.
        if (stackTrace.size <= MAX_STACK_SIZE) return stackTrace
        val n = 512
        val c = arrayOfNulls<StackTraceElement>(MAX_STACK_SIZE)
        System.arraycopy(stackTrace, 0, c, 0, n)
        // Example: a 3000-frame trace copies frames 0 to 511 into slots 0 to 511 and frames 2488
        // to 2999 into slots 512 to 1023, dropping 1976 middle frames; since MAX_STACK_SIZE is
        // exactly twice n, no slot stays null.
        System.arraycopy(stackTrace, stackTrace.size - n, c, n, n)
        return c
    }

    @Throws(JSONException::class)
    override fun buildFromJson(item: PlaybackItem, settingsJson: JSONObject): Settings? {
        // Each opt call returns its default when the key is absent or cannot be coerced, so none
        // of these fields can throw.
        val settingsVersion = settingsJson.optInt("settings_version", 0)
        val cacheDuration = settingsJson.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Without a session object the limit is read from an empty JSONObject, which yields the
        // default 8, the same result as a session object that lacks the key.
        val limits = if (settingsJson.has("session")) {
            val session = settingsJson.getJSONObject("session")
            SessionLimits(session.optInt("max_custom_exception_events", 8))
        } else {
            SessionLimits(JSONObject().optInt("max_custom_exception_events", 8))
        }

        // Unlike the other fields, features is required: getJSONObject throws JSONException when
        // it is absent, and the @Throws annotation declares that.
        val features = settingsJson.getJSONObject("features")
        val flags = FeatureFlags(
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false),
            features.optBoolean("collect_build_ids", false)
        )

        // An explicit expires_at is used as is; otherwise expiry is now plus cache_duration
        // seconds, so the default 3600 gives 3,600,000 ms from now. Multiplying by 1000L does the
        // arithmetic in Long.
        val expiresAt = if (settingsJson.has("expires_at")) {
            settingsJson.optLong("expires_at")
        } else {
            (cacheDuration * 1000L) + System.currentTimeMillis()
        }

        // The argument order matches SettingsFactory.defaultSettings, which builds the same
        // default values without reading any JSON.
        return Settings(
            expiresAt,
            limits,
            flags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )    }

    override fun getUniqueTypeName(): Boolean {
        return false
    }

    override fun  codecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun  isFeatureSupported(mime: String, codecName: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        // Returns true only for that exact pair of strings; the capabilities argument is not
        // consulted.
        return mime == "secure-playback" && codecName == "video/avc"
    }

    override fun  isFeatureRequired(key: String, value: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun report(key: Int, serializable: Serializable) {
        if ((key == 6 || key == 7) || key == 8) {
            val t = ((serializable ) as Throwable)

        }
    }

    companion object {

      private const val MAX_STACK_SIZE: Int = 1024

        @JvmStatic
        fun createBackStackEntry(context: Context, graph: Destination, arguments: Bundle?, hostLifecycleState: Lifecycle.State, viewModelStoreProvider: ViewModelStoreProvider): BackStackEntry? {
            // Each call draws a new random UUID, so two entries built from the same graph and
            // arguments still get distinct ids.
            val id = java.util.UUID.randomUUID().toString()
            return BackStackEntry(
                context,
                graph,
                arguments,
                hostLifecycleState,
                viewModelStoreProvider,
                id,
                null
            )
        }
    }
}
