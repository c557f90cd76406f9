// Stand-ins for the Firebase services the app's start reaches (test only): under Robolectric there
// is no Firebase project or server, so getInstance() of these clients hands out one shadowed
// (named in robolectric.properties).
// Installations (ShadowInstallations): the installation id is made on the device, a random one
// per process, as Firebase makes a new installation's id.
// Remote Config (ShadowRemoteConfig) keeps what the app gives it:
// - settings and in-app defaults (setConfigSettingsAsync, setDefaultsAsync);
// - fetch: the remote values are the keys of the local settings file that the system property
//   veltenix.remoteconfig.file names (a Java properties file; none without it); a fetch reads it
//   and succeeds (last fetch status SUCCESS, its time); activate makes what was fetched active and
//   answers whether that changed anything;
// - values: getString and getAll read the active values (source REMOTE), else the defaults (source
//   DEFAULT); a key without either reads "";
// - reset drops the defaults, the settings, the values and the fetch status, as after a fresh install.
package backend

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.util.Properties
import java.util.UUID

@Implements(FirebaseRemoteConfig::class)
class ShadowRemoteConfig {
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults: Map<String, Any?> = emptyMap()
    private var lastFetchStatus = FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET
    private var fetchTimeMillis = -1L
    private var fetched: Map<String, String> = emptyMap()
    private var active: Map<String, String> = emptyMap()

    @Implementation
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    @Implementation
    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void> {
        this.defaults = defaults
        return Tasks.forResult(null)
    }

    @Implementation
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        fetched = System.getProperty("veltenix.remoteconfig.file")?.let { path ->
            val values = Properties().apply { File(path).reader().use { load(it) } }
            values.stringPropertyNames().associateWith(values::getProperty)
        }.orEmpty()
        lastFetchStatus = FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS
        fetchTimeMillis = System.currentTimeMillis()
        return Tasks.forResult(null)
    }

    @Implementation
    fun activate(): Task<Boolean> = Tasks.forResult(fetched != active).also { active = fetched }

    @Implementation
    fun reset(): Task<Void> {
        settings = FirebaseRemoteConfigSettings.Builder().build()
        defaults = emptyMap()
        fetched = emptyMap()
        active = emptyMap()
        lastFetchStatus = FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET
        fetchTimeMillis = -1L
        return Tasks.forResult(null)
    }

    @Implementation
    fun getString(key: String): String = active[key] ?: defaults[key]?.toString() ?: FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING

    @Implementation
    fun getAll(): Map<String, FirebaseRemoteConfigValue> =
        defaults.mapValues<String, Any?, FirebaseRemoteConfigValue> { ConfigValue(it.value.toString()) } +
            active.mapValues { ConfigValue(it.value, FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) }

    @Implementation
    fun getInfo(): FirebaseRemoteConfigInfo = object : FirebaseRemoteConfigInfo {
        override fun getFetchTimeMillis(): Long = this@ShadowRemoteConfig.fetchTimeMillis
        override fun getLastFetchStatus(): Int = this@ShadowRemoteConfig.lastFetchStatus
        override fun getConfigSettings(): FirebaseRemoteConfigSettings = settings
    }

    private class ConfigValue(private val value: String, private val source: Int = FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) : FirebaseRemoteConfigValue {
        override fun asLong() = value.toLong()
        override fun asDouble() = value.toDouble()
        override fun asString() = value
        override fun asByteArray() = value.toByteArray()
        override fun asBoolean() = value.toBoolean()
        override fun getSource() = source
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** One client per process, as Firebase's default app has. */
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: Shadow.newInstanceOf(FirebaseRemoteConfig::class.java).also { instance = it }

        /** Robolectric's resetter (named apart from Firebase's reset above, which Robolectric would take for it). */
        @JvmStatic
        @Resetter
        fun resetInstance() {
            instance = null
        }
    }
}

@Implements(FirebaseInstallations::class)
class ShadowInstallations {
    private val id = UUID.randomUUID().toString().replace("-", "").take(22)

    @Implementation
    fun getId(): Task<String> = Tasks.forResult(id)

    companion object {
        private var instance: FirebaseInstallations? = null

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseInstallations =
            instance ?: Shadow.newInstanceOf(FirebaseInstallations::class.java).also { instance = it }

        @JvmStatic
        @Resetter
        fun reset() {
            instance = null
        }
    }
}
