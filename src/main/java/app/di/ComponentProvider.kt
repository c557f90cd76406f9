/*
 * Constructs the objects of the app's dependency graph on demand. A ComponentProvider pairs an
 * AppComponent with a case number, and get() switches on that number to build one object. Each
 * dependency is read by calling get() on another binding field of the same component and casting
 * the result to the type the constructor needs, so building one object can build its dependencies
 * first, in the order the arguments are written. Cases that need a Context cast
 * component.appModule.app to App and pass it to NullChecks.checkProvided before use. The Json case
 * and its module checks use kotlinx.serialization members that are internal to that library, which
 * is why the file suppresses the visibility errors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.analytics.Analytics
import app.analytics.VeltenixQueue
import app.analytics.SessionLifecycleObserver
import analytics.UserPropertiesCollector
import analyticsconfig.AnalyticsConfigAdapter
import flipper.AnalyticsFlipperPlugin
import analyticsevents.MainAnalytics
import android.content.ContentResolver
import android.content.Context
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import account.FirebaseAccountProvider
import billing.BillingManager
import billing.BillingPrefs
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableList
import java.util.Collections.singleton
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import common.NullChecks
import common.ReshootRemoteSource
import billing.subscription.SubscriptionRemoteSource
import config.ConfigProvider
import config.ConfigRepository
import configdefaults.StaticConfigSource
import config.node.ConfigNodeFactory
import connectivity.ConnectivityProbe
import app.network.NetworkChecker
import data.consent.ConsentRemoteSource
import dispatchers.AppDispatchers
import coroutines.ApplicationScope
import dispatchers.DispatchersProvider
import app.deeplink.DeepLinkHandler
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.SerialKind.ENUM
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind
import flipper.FlipperSetup
import app.network.HttpFetcher
import app.inject.Provider
import app.grpc.interceptors.HeaderInterceptor
import io.grpc.ManagedChannel
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration as JsonFormatConfig
import kotlin.reflect.KClass
import lambdas.IndexedAction
import app.locale.LocaleRepository
import app.locale.LocaleSource
import legal.LegalPrefs
import legal.LegalRepository
import app.legal.LegalNotificationState
import locale.LocaleInfoPrefs
import app.settings.LocalConfigProvider
import logging.LogWriter
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.database.StandaloneDatabaseProvider
import app.grpc.ChannelFactory
import okhttp3.OkHttpClient
import okhttp3.Protocol
import photos.PhotoCache
import app.prefs.AppPrefs
import app.prefs.NavigationPrefs
import app.prefs.PrefsBase
import app.prefs.RateAppPrefs
import app.prefs.UserPrefs
import profile.ProfileClient
import app.billing.PurchaseManager
import app.remoteconfig.RemoteConfigRepository
import veltenix.app.pages.VeltenixRepository
import veltenix.app.App
import reshootstate.VeltenixStateSource
import results.ResultCache
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.json.internal.PolymorphismValidator
import billing.subscription.SubscriptionRepository
import subscriptionstate.SubscriptionStateSource
import app.analytics3.AmplitudeClientHolder
import app.analytics3.AnalyticsManager
import app.analytics3.FirebaseClientHolder
import app.update2.UpdatePrefs
import work.AppWorkerFactory

class ComponentProvider(
    @JvmField val component: AppComponent,
    @JvmField val id: Int
) : Provider<Any> {

    /**
     * No case keeps what it builds, so whether callers share an instance depends on how the
     * component wraps its binding fields. Each as cast is checked only at run time, so a binding
     * field that hands back an object of another type throws here, and an id with no case throws
     * AssertionError carrying the number.
     */
    override fun get(): Any =
        when (id) {
            // Guava's ImmutableMap.of rejects a repeated key, so each worker class name may appear
            // once, and the map iterates in the order the pairs are passed.
            0 -> {
                // The array holds key and value pairs in alternate slots, so 2 workers need 4
                // slots. Adding a worker means growing the array by 2.
                val os = arrayOfNulls<Any>(4)
                os[0] = "veltenix.app.core.legals.AcceptLegalsWorker"
                // The binding field is stored as it stands, without a get() call, so the map value
                // is whatever object the component keeps in that field; the second worker is
                // handled the same way.
                val acceptLegalsWorker = component.acceptLegalsWorkerBinding
                os[1] = acceptLegalsWorker
                os[2] = "veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker"
                val veltenixStatusCheckWorker = component.veltenixStatusCheckWorkerBinding
                os[3] = veltenixStatusCheckWorker
                // ImmutableMap.of checks both entries before the map is built, so a null binding
                // fails with the worker class name rather than ending up as a null value in the map.
                // Keys are fully qualified worker class names.
                AppWorkerFactory(ImmutableMap.of(os[0], os[1], os[2], os[3]))
            }
            // Passes this provider and the number 0 to WorkerAssistedFactory; case 19 passes 1,
            // and that number is the only difference between the two.
            1 -> WorkerAssistedFactory(this, 0)
            2 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                // Both this repository and LegalPrefs in case 18 read jsonBinding, so they share
                // one Json only if that binding hands back one instance.
                LegalRepository(
                    app,
                    component.authRepositoryBinding.get() as AuthRepository,
                    component.consentRemoteSourceBinding.get() as ConsentRemoteSource,
                    component.legalPrefsBinding.get() as LegalPrefs,
                    component.dispatchersBinding.get() as DispatchersProvider,
                    component.jsonBinding.get() as Json,
                    component.appScopeBinding.get() as ApplicationScope,
                    component.networkCheckerBinding.get() as NetworkChecker
                )
            }
            3 ->
                AuthRepository(
                    component.appScopeBinding.get() as ApplicationScope,
                    component.authRemoteDataSourceBinding.get() as AuthRemoteDataSource,
                    component.dispatchersBinding.get() as DispatchersProvider,
                    component.userPrefsBinding.get() as UserPrefs
                )
            4 -> ApplicationScope(component.dispatchersBinding.get() as DispatchersProvider)
            5 -> AppDispatchers()
            // Talks over channelBinding, the channel that most remote sources in this switch read.
            6 -> AuthRemoteDataSource((component.channelBinding.get() as ManagedChannel))
            7 -> {
                // the Flipper plugin is resolved but not used for the channel
                component.networkFlipperPluginBinding.get() as NetworkFlipperPlugin
                // The channel gets headerInterceptorBinding; case 12 repeats these steps with
                // basicHeaderInterceptorBinding, so the two channels differ only in the
                // interceptor their calls pass through.
                val headerInterceptor = component.headerInterceptorBinding.get() as HeaderInterceptor
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                val channel = ChannelFactory.createChannel(app, headerInterceptor)
                NullChecks.checkProvided(channel)
                channel
            }
            8 -> NetworkFlipperPlugin()
            9 -> {
                // FirebaseAccountProvider is passed as an object reference, not built or read from
                // the component, so this interceptor and the one in case 13 use that same account
                // source; only this one gets a locale source.
                val localeSource = component.localeSourceBinding.get() as LocaleSource
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                // The interceptor reads the account from Firebase, the one AuthRepository signs in,
                // so no AuthRepository is built while this interceptor is created.
                HeaderInterceptor(FirebaseAccountProvider, localeSource, app)
            }
            // Reads basicChannelBinding instead of channelBinding, unlike the other remote sources
            // in this switch.
            10 ->
                LocaleRepository(
                    component.networkCheckerBinding.get() as NetworkChecker,
                    (component.basicChannelBinding.get() as ManagedChannel),
                    component.appScopeBinding.get() as ApplicationScope,
                    component.userPrefsBinding.get() as UserPrefs,
                    component.localeInfoPrefsBinding.get() as LocaleInfoPrefs,
                    component.dispatchersBinding.get() as DispatchersProvider
                )
            11 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                NetworkChecker(app, component.appScopeBinding.get() as ApplicationScope)
            }
            12 -> {
                // the Flipper plugin is resolved but not used for the channel
                component.networkFlipperPluginBinding.get() as NetworkFlipperPlugin
                val headerInterceptor = component.basicHeaderInterceptorBinding.get() as HeaderInterceptor
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                val channel = ChannelFactory.createChannel(app, headerInterceptor)
                NullChecks.checkProvided(channel)
                channel
            }
            13 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                // Passing null for the locale source lets this interceptor be built without any
                // locale binding; the other two arguments match case 9.
                HeaderInterceptor(FirebaseAccountProvider, null, app)
            }
            14 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                UserPrefs(app)
            }
            15 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                // Gets its Json from jsonBinding rather than Json.Default, so the format settings
                // of that binding also govern the stored locale data.
                LocaleInfoPrefs(app, component.jsonBinding.get() as Json)
            }
            16 -> {
                // Every setting of Json.Default is copied into the builder first, so the
                // builder action only has to change what differs from the defaults.
                val builderAction = IndexedAction(11)
                val from = Json.Default
                val builder = JsonBuilder(from)
                val configuration = from.configuration
                builder.encodeDefaults = configuration.encodeDefaults
                builder.explicitNulls = configuration.explicitNulls
                builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
                builder.isLenient = configuration.isLenient
                builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys
                val prettyPrint = configuration.prettyPrint
                builder.prettyPrint = prettyPrint
                val indent = configuration.prettyPrintIndent
                builder.prettyPrintIndent = indent
                builder.coerceInputValues = configuration.coerceInputValues
                val useArrayPolymorphism = configuration.useArrayPolymorphism
                builder.useArrayPolymorphism = useArrayPolymorphism
                val discriminator = configuration.classDiscriminator
                builder.classDiscriminator = discriminator
                val discriminatorMode = configuration.classDiscriminatorMode
                builder.classDiscriminatorMode = discriminatorMode
                builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
                builder.useAlternativeNames = configuration.useAlternativeNames
                builder.decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
                builder.allowTrailingComma = configuration.allowTrailingComma
                builder.serializersModule = from.serializersModule
                // Runs the action on this builder so that the configuration and the module read
                // further down include its changes.
                builderAction.invoke(builder)
                // validation works on the values copied from the base configuration
                if (useArrayPolymorphism) {
                    // With array polymorphism on, the discriminator must stay "type" and the mode
                    // must stay POLYMORPHIC; any other value throws.
                    if (discriminator != "type") {
                        throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
                    }
                    if (discriminatorMode != ClassDiscriminatorMode.POLYMORPHIC) {
                        throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
                    }
                }
                if (!prettyPrint) {
                    // Without pretty printing, the indent must be exactly four spaces, the
                    // default; any other indent throws even though it would never be printed.
                    if (indent != "    ") {
                        throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                    }
                } else if (indent != "    ") {
                    // Each character is tested, so an indent of "\t\t" passes, while " x" throws
                    // when the loop reaches 'x'.
                    for (ch in indent) {
                        if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                            throw IllegalArgumentException(
                                "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                            )
                        }
                    }
                }
                // Reads every value back from the builder after the action ran, passing the last
                // three by name.
                val config = JsonFormatConfig(
                    builder.encodeDefaults,
                    builder.ignoreUnknownKeys,
                    builder.isLenient,
                    builder.allowStructuredMapKeys,
                    builder.prettyPrint,
                    builder.explicitNulls,
                    builder.prettyPrintIndent,
                    builder.coerceInputValues,
                    builder.useArrayPolymorphism,
                    builder.classDiscriminator,
                    builder.allowSpecialFloatingPointValues,
                    builder.useAlternativeNames,
                    decodeEnumsCaseInsensitive = builder.decodeEnumsCaseInsensitive,
                    allowTrailingComma = builder.allowTrailingComma,
                    classDiscriminatorMode = builder.classDiscriminatorMode
                )
                val module = builder.serializersModule
                // The instance is created before the module checks, which can only throw and never
                // change it.
                // (JsonImpl, the class Json's builder makes from this config and module, is not
                // accessible here, so Json's builder makes it from the same base and action.)
                val json = Json(from, builderAction)
                // An empty module has nothing registered, so every check below is skipped;
                // Json.Default starts with EmptySerializersModule, so only a module set by the
                // action reaches them.
                if (module != EmptySerializersModule) {
                    val checker = PolymorphismValidator(builder.useArrayPolymorphism, builder.classDiscriminator)
                    // Each contextual key must be a KClass, and a null provider throws
                    // ClassCastException.
                    for ((key, value) in module.contextualProviders as Map<*, *>) {
                        key as KClass<*>
                        if (value == null) {
                            throw ClassCastException()
                        }
                    }
                    // polymorphicSerializers maps each base class to a map from subclass to its
                    // serializer, and every subclass serializer under every base goes through the
                    // checks below.
                    for ((baseKey, subclasses) in module.polymorphicSerializers as Map<*, *>) {
                        baseKey as KClass<*>
                        for ((actualKey, serializerValue) in subclasses as Map<*, *>) {
                            val actualClass = actualKey as KClass<*>
                            val actualSerializer = serializerValue as KSerializer<*>
                            val descriptor = actualSerializer.descriptor
                            val kind = descriptor.kind
                            // A subclass serializer whose kind is itself polymorphic or contextual
                            // is not concrete, so registering, say, an interface's serializer
                            // under another base throws.
                            if (kind is PolymorphicKind || kind == SerialKind.CONTEXTUAL) {
                                throw IllegalArgumentException(
                                    "Serializer for " + actualClass.simpleName +
                                        " can't be registered as a subclass for polymorphic serialization because its kind " +
                                        kind +
                                        " is not concrete. To work with multiple hierarchies, register it as a base class."
                                )
                            }
                            val arrayPolymorphism = builder.useArrayPolymorphism
                            // Without array polymorphism the discriminator is written as a
                            // property of a JSON object, so lists, maps, primitives and enums,
                            // which have no object to hold it, are refused; array polymorphism
                            // writes the type and the value as a two-element array and lets these
                            // kinds through.
                            if (!arrayPolymorphism && (kind == StructureKind.LIST || kind == StructureKind.MAP ||
                                    kind is PrimitiveKind || kind is ENUM)
                            ) {
                                throw IllegalArgumentException(
                                    "Serializer for " + actualClass.simpleName + " of kind " + kind +
                                        " cannot be serialized polymorphically with class discriminator."
                                )
                            }
                            if (!arrayPolymorphism) {
                                val elementCount = descriptor.elementsCount
                                for (index in 0 until elementCount) {
                                    val elementName = descriptor.getElementName(index)
                                    // With discriminator "type", a subclass whose descriptor has
                                    // an element named "type" throws, since that property and the
                                    // discriminator would share one JSON key.
                                    if (elementName == builder.classDiscriminator) {
                                        throw IllegalArgumentException(
                                            "Polymorphic serializer for " + actualClass + " has property '" + elementName +
                                                "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Default serializer and deserializer providers are only cast: a key that is
                    // not a KClass, or a value that is not a one-argument function, throws
                    // ClassCastException.
                    for ((key, value) in module.defaultSerializerProviders as Map<*, *>) {
                        key as KClass<*>
                        value as Function1<*, *>
                    }
                    for ((key, value) in module.defaultDeserializerProviders as Map<*, *>) {
                        key as KClass<*>
                        value as Function1<*, *>
                    }
                }
                // Returns the instance from Json(from, builderAction), built from Json.Default and
                // the same action.
                json
            }
            17 -> ConsentRemoteSource((component.channelBinding.get() as ManagedChannel))
            18 -> {
                val json = component.jsonBinding.get() as Json
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                LegalPrefs(app, json)
            }
            19 -> WorkerAssistedFactory(this, 1)
            20 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                val channel = component.channelBinding.get() as ManagedChannel
                val networkChecker = component.networkCheckerBinding.get() as NetworkChecker
                // ReshootRemoteSource is made here, not read from the component, so each
                // repository built by this case gets its own remote source over the channel and
                // network checker read above.
                VeltenixRepository(
                    app,
                    ReshootRemoteSource(networkChecker, channel),
                    component.dispatchersBinding.get() as DispatchersProvider
                )
            }
            21 -> {
                val app: Context = component.appModule.app as App
                NullChecks.checkProvided(app)
                // Only names <filesDir>/logs; nothing here creates the directory.
                File(app.filesDir, "logs")
            }
            22 -> LogWriter()
            23 -> {
                // dependencies are resolved but not passed on
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                component.networkFlipperPluginBinding.get() as NetworkFlipperPlugin
                val prefsApp = component.appModule.app as App
                NullChecks.checkProvided(prefsApp)
                ImmutableList.of(
                    UpdatePrefs(prefsApp),
                    component.localeInfoPrefsBinding.get() as PrefsBase,
                    component.billingPrefsBinding.get() as PrefsBase,
                    component.legalPrefsBinding.get() as PrefsBase,
                    component.appPrefsBinding.get() as PrefsBase,
                    component.userPrefsBinding.get() as PrefsBase,
                    component.settingsPrefsBinding.get() as PrefsBase
                )
                component.analyticsFlipperPluginBinding.get() as AnalyticsFlipperPlugin
                component.remoteConfigBinding.get() as RemoteConfigRepository
                component.dispatchersBinding.get() as DispatchersProvider
                FlipperSetup()
            }
            24 -> {
                val json = component.jsonBinding.get() as Json
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                // Like LegalPrefs and LocaleInfoPrefs, these prefs take the app and jsonBinding's
                // Json.
                BillingPrefs(app, json)
            }
            25 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                AppPrefs(app)
            }
            26 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                NavigationPrefs(app)
            }
            27 ->
                AnalyticsFlipperPlugin(
                    (component.dispatchersBinding.get() as DispatchersProvider)
                )
            // Passes component.configSourcesProvider as it stands, without calling get(), so the
            // repository receives the provider field itself.
            28 ->
                RemoteConfigRepository(
                    component.configSourcesProvider,
                    (component.appScopeBinding.get() as ApplicationScope)
                )
            // Guava's ImmutableList.copyOf throws on a null element, so all four slots must be
            // filled; the list order is the slot order: adapter, event logger, static source, app
            // tracker.
            29 -> {
                val os = arrayOfNulls<Any>(4)
                // The four sources are stored in a fixed order.
                os[0] = AnalyticsConfigAdapter(component.configProviderBinding.get() as ConfigProvider)
                // These static factories on AppComponent take the component itself and fill slots
                // 1 and 3.
                os[1] = AppComponent.createEventLogger(component)
                // resolved again, only checked for null
                component.configProviderBinding.get() as ConfigProvider
                os[2] = StaticConfigSource()
                os[3] = AppComponent.createAppTracker(component)
                ImmutableList.copyOf(os)
            }
            30 ->
                ConfigRepository(
                    component.remoteConfigBinding.get() as RemoteConfigRepository,
                    component.localConfigBinding.get() as LocalConfigProvider
                )
            31 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                LocalConfigProvider(app)
            }
            32 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                AmplitudeClientHolder(
                    app,
                    (component.dispatchersBinding.get() as DispatchersProvider)
                )
            }
            33 ->
                SessionLifecycleObserver(
                    MainAnalytics(component.analyticsBinding.get() as Analytics),
                    (component.appPrefsBinding.get() as AppPrefs)
                )
            34 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                val analyticsFlipperPlugin = component.analyticsFlipperPluginBinding.get() as AnalyticsFlipperPlugin
                val appScope = component.appScopeBinding.get() as ApplicationScope
                // This AnalyticsConfigAdapter is a new instance over the config provider, separate
                // from the one case 29 puts into its list.
                val analyticsConfig = AnalyticsConfigAdapter(component.configProviderBinding.get() as ConfigProvider)
                val appPrefs = component.appPrefsBinding.get() as AppPrefs
                val authRepository = component.authRepositoryBinding.get() as AuthRepository
                val veltenixRepository = component.veltenixRepositoryBinding.get() as VeltenixRepository
                // The two state sources are made here and get their repositories by property
                // assignment after construction, so each collector built by this case holds its
                // own pair, wired before the collector receives them.
                val veltenixState = VeltenixStateSource()
                veltenixState.veltenixRepository = veltenixRepository
                val subscriptionRepository = component.subscriptionRepositoryBinding.get() as SubscriptionRepository
                val subscriptionState = SubscriptionStateSource()
                subscriptionState.repository = subscriptionRepository
                val legalNotificationState = component.legalNotificationBinding.get() as LegalNotificationState
                val userProperties = UserPropertiesCollector(
                    appScope,
                    analyticsConfig,
                    appPrefs,
                    authRepository,
                    veltenixState,
                    subscriptionState,
                    legalNotificationState
                )
                // appPrefs, dispatchers and the app scope are read from their bindings again for
                // Analytics; they match the objects the collector got only if those bindings hand
                // back one instance.
                Analytics(
                    app,
                    analyticsFlipperPlugin,
                    userProperties,
                    (component.appPrefsBinding.get() as AppPrefs),
                    (component.dispatchersBinding.get() as DispatchersProvider),
                    (component.appScopeBinding.get() as ApplicationScope),
                    (component.firebaseBinding.get() as FirebaseClientHolder),
                    (component.amplitudeBinding.get() as AmplitudeClientHolder),
                    component.analyticsManagerBinding.get() as AnalyticsManager
                )
            }
            35 -> {
                val networkChecker = component.networkCheckerBinding.get() as NetworkChecker
                val channel = component.channelBinding.get() as ManagedChannel
                // SubscriptionRemoteSource is made inline over the network checker and channel
                // read above, so each repository built here has its own.
                SubscriptionRepository(
                    SubscriptionRemoteSource(networkChecker, channel),
                    (component.dispatchersBinding.get() as DispatchersProvider),
                    (component.appScopeBinding.get() as ApplicationScope),
                    (component.billingPrefsBinding.get() as BillingPrefs),
                    (component.userPrefsBinding.get() as UserPrefs)
                )
            }
            36 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                // Needs legalRepositoryBinding, and a LegalRepository takes auth, consent, prefs,
                // Json and network bindings, so building this state can build all of them first.
                LegalNotificationState(app, (component.legalRepositoryBinding.get() as LegalRepository))
            }
            37 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                // Takes the same three inputs as AnalyticsManager in case 38: the app, dispatchers
                // and the auth repository.
                FirebaseClientHolder(
                    app,
                    (component.dispatchersBinding.get() as DispatchersProvider),
                    (component.authRepositoryBinding.get() as AuthRepository)
                )
            }
            38 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                AnalyticsManager(
                    app,
                    (component.dispatchersBinding.get() as DispatchersProvider),
                    (component.authRepositoryBinding.get() as AuthRepository)
                )
            }
            39 ->
                VeltenixQueue(
                    component.analyticsBinding.get() as Analytics,
                    (component.veltenixRepositoryBinding.get() as VeltenixRepository),
                    component.appScopeBinding.get() as ApplicationScope
                )
            40 -> {
                val app: Context = component.appModule.app as App
                NullChecks.checkProvided(app)
                val cacheDir = app.cacheDir
                val file = File(cacheDir, "exoplayer/")
                // mkdir creates only the last level; Android's cacheDir already exists, so one
                // level is enough here.
                if (!file.exists()) {
                    file.mkdir()
                }
                // NoOpCacheEvictor never removes entries, so the cache grows until its files are
                // deleted by other means, such as the system clearing the app's cache directory.
                val evictor = NoOpCacheEvictor()
                val applicationContext = app.applicationContext
                val databaseProvider = StandaloneDatabaseProvider(applicationContext)
                // Media3 allows one SimpleCache per directory at a time within a process; building
                // a second one over exoplayer/ before the first is released throws
                // IllegalStateException.
                SimpleCache(file, evictor, databaseProvider)
            }
            41 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                DeepLinkHandler(
                    app,
                    (component.appScopeBinding.get() as ApplicationScope),
                    (component.analyticsManagerBinding.get() as AnalyticsManager)
                )
            }
            42 -> {
                val app: Context = component.appModule.app as App
                NullChecks.checkProvided(app)
                // Unlike case 40, this path lies under filesDir, which the system does not clear
                // when it trims cache directories; again only the path is made.
                File(app.filesDir, "cache_dir")
            }
            43 -> {
                val channel = component.channelBinding.get() as ManagedChannel
                val networkChecker = component.networkCheckerBinding.get() as NetworkChecker
                ProfileClient(networkChecker, channel)
            }
            44 -> {
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // The three timeouts' values are not in the file: OkHttp's default of 10 s stands.
                builder.connectTimeout(10, unit)
                builder.readTimeout(10, unit)
                builder.writeTimeout(10, unit)
                // The list holds only HTTP/1.1, so this client never negotiates HTTP/2.
                val protocol = Protocol.HTTP_1_1
                val list = listOf(protocol)
                val protocols = list.toMutableList()
                val h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE
                // For [http/1.1] every check passes: the list holds http/1.1, has no
                // h2_prior_knowledge, no http/1.0 and no null, and removing SPDY_3 leaves it
                // unchanged.
                if (!protocols.contains(h2PriorKnowledge) && !protocols.contains(protocol)) {
                    throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
                }
                if (protocols.contains(h2PriorKnowledge) && protocols.size > 1) {
                    throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
                }
                if (protocols.contains(Protocol.HTTP_1_0)) {
                    throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
                }
                if ((protocols as List<Protocol?>).contains(null)) {
                    throw IllegalArgumentException("protocols must not contain null")
                }
                protocols.remove(Protocol.SPDY_3)
                builder.protocols(Collections.unmodifiableList(protocols))
                builder.build()
            }
            45 -> {
                val plugin = component.networkFlipperPluginBinding.get() as NetworkFlipperPlugin
                // Collections.singleton gives an immutable one-element set holding an OkHttp
                // interceptor that reports traffic to the plugin from networkFlipperPluginBinding.
                singleton(FlipperOkhttpInterceptor(plugin))
            }
            46 -> {
                // dependencies are resolved but not passed on
                component.contentResolverBinding.get() as ContentResolver
                component.dispatchersBinding.get() as DispatchersProvider
                component.cacheFilesDirBinding.get() as File
                PhotoCache()
            }
            47 -> {
                val app: Context = component.appModule.app as App
                NullChecks.checkProvided(app)
                // Returns the app's own ContentResolver rather than a new object.
                val contentResolver = app.contentResolver
                NullChecks.checkProvided(contentResolver)
                contentResolver
            }
            48 -> ResultCache((component.dispatchersBinding.get() as DispatchersProvider))
            // Reads remote and local config, as ConfigRepository does in case 30, plus dispatchers
            // and jsonBinding's Json.
            49 ->
                ConfigNodeFactory(
                    component.remoteConfigBinding.get() as RemoteConfigRepository,
                    component.localConfigBinding.get() as LocalConfigProvider,
                    component.dispatchersBinding.get() as DispatchersProvider,
                    component.jsonBinding.get() as Json
                )
            // Combines subscription state, billing and both prefs; resolving
            // subscriptionRepositoryBinding can build the subscription remote source and its
            // channel first.
            50 ->
                PurchaseManager(
                    (component.subscriptionRepositoryBinding.get() as SubscriptionRepository),
                    (component.appScopeBinding.get() as ApplicationScope),
                    (component.dispatchersBinding.get() as DispatchersProvider),
                    component.billingManagerBinding.get() as BillingManager,
                    (component.billingPrefsBinding.get() as BillingPrefs),
                    (component.userPrefsBinding.get() as UserPrefs)
                )
            51 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                BillingManager(app, (component.appScopeBinding.get() as ApplicationScope))
            }
            52 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                AppContextHolder(app)
            }
            53 -> {
                val app = component.appModule.app as App
                NullChecks.checkProvided(app)
                RateAppPrefs(app)
            }
            54 -> {
                val client = component.okHttpClientBinding.get() as OkHttpClient
                // The probe wraps the client from okHttpClientBinding and is not kept; HttpFetcher
                // receives the client that the probe exposes.
                val probe = ConnectivityProbe(client)
                HttpFetcher(
                    probe.okHttpClient
                )
            }
            else -> throw AssertionError(id)
        }
}
