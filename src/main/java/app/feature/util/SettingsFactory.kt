/*
 * Provides a settings source that ignores its JSON and returns fixed defaults, and a registrar
 * processor that wraps the factories of named components. The companion also has helpers that
 * build toolbar state and restore ChoosePhotosInputParams from saved navigation state. Restoration
 * checks the in-memory ArgsStore cache first, then falls back to an encoded string in shared
 * preferences. That string is decoded through the class's Parcelable creator and the result is
 * cached, so ArgsStore must be set up before the first uncached lookup. zza switches on kind, as
 * in the sibling factories.
 */
package app.feature.util

import android.os.Parcel
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzoe
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.internal.measurement.zzpu
import com.google.firebase.components.ComponentRegistrar
import components.ComponentSpec
import components.RegistrarProcessor
import crash.CrashReporting
import factories.NamedFactory
import features.FeatureFlags
import graphics.Colors
import json.InstanceFactory
import limits.SessionLimits
import logging.Logging
import logs.Reporter
import maps.ArrayMapping
import navargs.ArgsKey
import navargs.ArgsStore
import app.onboarding.destinations.ChoosePhotosDestination
import org.json.JSONObject
import parcels.ParcelBytes
import profile.CreateProfile
import app.choosephotos.EditProfile
import app.choosephotos.Intention
import veltenix.app.R
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import settings.Settings
import settings.SettingsTransform
import toolbar.TextResource
import toolbar.ToolbarState
import toolbar.ValueChange
import java.io.Serializable
import java.util.concurrent.ConcurrentSkipListMap

class SettingsFactory(
    val kind: Int,
) : FlagSupplier, RegistrarProcessor, InstanceFactory, Reporter, SettingsTransform {

    /**
     * The no-argument form fixes kind at 15, which zza sends to its else branch.
     */
    constructor() : this(15) {
        ArrayMapping(null)
        HashMap<Any?, Any?>()
    }


    override fun zza(): Any {
        // Kinds 0 to 6 each select one static call, and kind 4 narrows its result with toInt();
        // every other kind, including the default 15, takes the else branch.
        return when(kind) {
         0 -> zzng.zzav()
         1 -> zzpn.zzd()
         2 -> zzng.zzbe()
         3 -> zzoe.zzb()
         4 -> zzng.zzaf().toInt()
         5 -> zzpo.zzb()
         6 -> zzpu.zzb()
         else -> zzow.zzc()
        }
    }

    override fun create(): Any {
        // Unlike the sibling factories, create ignores kind and always returns a sorted concurrent
        // map.
        return ConcurrentSkipListMap<Any, Any>()
    }

    // Rebuilds every named component with a factory that wraps the original component.
    override fun processRegistrar(component: ComponentRegistrar): List<Any?> {
        val out = ArrayList<Any?>()
        // The cast is unchecked, so every entry of components is assumed to be a ComponentSpec; an
        // element of another type fails when the loop reads it.
        @Suppress("UNCHECKED_CAST")
        for (step in component.components as List<ComponentSpec>) {
            var current = step
            val name = current.name

            // Components without a name are added unchanged, so the output keeps the input's order
            // and size.
            if (name != null) {
                // The wrapper receives the original spec, and the rebuilt spec copies every other
                // field of it, so only the factory differs.
                val factory = NamedFactory(15, name, current)
                val type = current.type
                val events = current.events
                val interfaces = current.interfaces
                val dependencies = current.dependencies
                val instantiation = current.instantiation
                current = ComponentSpec(name, interfaces, dependencies, instantiation, type, factory, events)
            }
            out.add(current)
        }
        return out
    }

    override fun report(key: Int, serializable: Serializable) {
    }

    override fun  buildFromJson(item: PlaybackItem, settingsJson: JSONObject): Settings? {
        // The JSON is ignored entirely, and each call gets fresh defaults whose expiry is counted
        // from that call.
        return defaultSettings(item)
    }


    companion object {
        @JvmStatic
        fun buildActionItems(q_ : Intention, z : Boolean): ToolbarState? {
            // Any intention other than EditProfile or CreateProfile gets null. For EditProfile, a
            // true z gives a titled bar with a progress indicator and a check action at index 0. A
            // false z gives a plain bar with a back action at index 1.
            return when {
                q_   is EditProfile -> {
                    if (z) {
                        ToolbarState(
                            showProgressIndicator = true,
                            title= TextResource(resId = 2131820664), actionItems = listOf(ValueChange(index = 0, icon = R.drawable.ic_check, text = 12, 0L))
                        )
                    } else {
                        ToolbarState(
                            showProgressIndicator = false, actionItems = listOf(
                                ValueChange(
                                    index = 1,
                                    icon = R.drawable.ic_arrow_back,
                                    text = 8,
                                    Colors.DEFAULT
                                )
                            )
                        )
                    }
                }

                // For CreateProfile both cases show the same back action at index 1, and a true z
                // only adds the title and the progress indicator.
                q_ is CreateProfile -> {
                    if (z) {
                        ToolbarState(
                            showProgressIndicator = true,
                            title= TextResource(resId = 2131820656), actionItems = listOf(
                                ValueChange(
                                   index = 1,
                                    icon = R.drawable.ic_arrow_back,
                                    text = 8,
                                    Colors.DEFAULT
                                )
                            )
                        )
                    } else {
                        ToolbarState(
                            showProgressIndicator = false, actionItems = listOf(
                                ValueChange(
                                    index = 1,
                                    icon = R.drawable.ic_arrow_back,
                                    text = 8,
                                    Colors.DEFAULT
                                )
                            )
                        )
                    }
                }

                else -> null
            }
        }



        @JvmStatic
        fun defaultSettings(item: PlaybackItem): Settings? {
            // These values equal the fallbacks in BackStackFactory.buildFromJson: 8 custom
            // exception events, reports collected but not ANRs or build ids, 10.0 uploads per
            // minute, a backoff base of 1.2 and a 60-second step.
            val limits = SessionLimits(8)
            val flags = FeatureFlags(
                true,
                false,
                false,
            )
            // 3600000 ms is the default cache duration of 3600 seconds times 1000, counted from
            // the moment of the call.
            val expiresAt = System.currentTimeMillis() + 3600000
            return Settings(expiresAt, limits, flags, 10.0, 1.2, 60)
        }



        @JvmStatic
        fun fromSavedState(savedStateHandle: SavedStateHandle): ChoosePhotosInputParams {
            // The uuid entry is mandatory; without it the method throws before touching the cache
            // or the preferences.
            val uuid = savedStateHandle.get<String>("uuid")
                ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!")
            val key = ArgsKey(uuid)
            val logger = Logging.logger

            logger.log("safeArgsFrom, directionRoute = ${ChoosePhotosDestination.route}, uniqueKey = ${key.value}")
            val cache = ArgsStore.cache
            val params: ChoosePhotosInputParams
            // The cache is checked first, so once a key has been decoded, later calls return the
            // same instance without reading preferences again.
            if (cache.containsKey(key)) {
                params = cache[key] as ChoosePhotosInputParams
            } else {
                // Preferences are only needed on a cache miss; a null store means ArgsStore was
                // not set up, and the call throws IllegalStateException.
                val value = ArgsStore.sharedPreferences
                    ?: throw IllegalStateException("sharedPreferences shouldn't be null. Call setup() before")
                // A key absent from preferences is treated as fatal: the stored keys are logged,
                // the exception is recorded with crash reporting and the process exits. The throw
                // that follows runs only if System.exit returns, and it gives this branch an end
                // that never returns.
                if (!value.contains(key.value)) {
                    logger.log("all keys are ${value.all.keys.joinToString()}")
                    CrashReporting.instance().recordException(IllegalStateException("value for key = $key doesn't exist"))
                    System.exit(1)
                    throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
                }
                // The creator is found by reflection: createFromParcel is looked up on the nested
                // Creator class and invoked on the object held in the static CREATOR field.
                val method = Class.forName(ChoosePhotosInputParams::class.java.name + "\$Creator")
                    .getMethod("createFromParcel", Parcel::class.java)
                val creator = ChoosePhotosInputParams::class.java.getField("CREATOR").get(ChoosePhotosInputParams::class.java)
                // The stored string is Base64-decoded, handed to ParcelBytes.unmarshall and passed
                // to createFromParcel, and the resulting object is cached before it is returned.
                val bytes = Base64.decode(value.getString(key.value, "")!!, 2)
                params = method.invoke(creator, ParcelBytes.unmarshall(bytes)) as ChoosePhotosInputParams
                cache[key] = params
            }
            return params
        }
    }
}
