package app.di

import app.analytics.VeltenixQueue
import app.deeplink.DeepLinkHandler
import android.content.Context
import android.util.Log
import app.feature.util.FilterPredicate
import app.logging.Logger2
import app.logging2.CrashReportingTree
import app.logging2.FileLogTree
import app.grpc.ChannelFactory
import app.params.ParamStore
import app.inject.Provider
import app.prefs.NavigationPrefs
import androidx.media3.datasource.cache.SimpleCache
import androidx.work.Configuration
import coroutines.ApplicationScope
import dagger.internal.DoubleCheck
import java.io.File
import veltenix.app.App
import veltenix.app.ui.MainActivity
import work.AppWorkerFactory

/**
 * What App.onCreate does with the app's own graph: builds AppComponent over the application
 * module and the channel factory, hands App the members its startup reads, and runs that startup
 * (AppStartupAction). Staged out with the graph; App calls it once ComponentProvider joins.
 */
fun startAppGraph(app: App): AppComponent {
    val component = AppComponent(ExtensionLoader(app), ChannelFactory)
    app.component = component
    // Screens' input params outlive the process in these prefs (ParamStore, readInputParams).
    ParamStore.sharedPreferences = app.getSharedPreferences("param_store", Context.MODE_PRIVATE)
    app.amplitudeClientHolder = lazyOf(component.amplitudeClientHolderProvider)
    app.accountManager = lazyOf(component.authRepositoryProvider)
    app.applicationScope = component.appScopeBinding.get() as ApplicationScope
    app.veltenixGenerationAnalytics = component.binding39.get() as VeltenixQueue
    // The app's log trees: every line to a file under the graph's log directory (tag 21, made here
    // when missing), and from info up to Crashlytics' log.
    val allLines = object : FilterPredicate {}
    val logDirectory = (component.binding21.get() as File).apply { mkdirs() }
    Logger2.loggers.add(FileLogTree(logDirectory, allLines))
    Logger2.loggers.add(CrashReportingTree(Log.INFO, allLines))
    AppStartupAction(app).run(app.applicationScope)
    return component
}

/** WorkManager's configuration: the app's workers are built by the graph's factory (tag 0). */
fun workManagerConfiguration(component: AppComponent): Configuration =
    Configuration.Builder().setWorkerFactory(component.lazyInit.get() as AppWorkerFactory).build()

/** The members MainActivity takes from the graph, before its content is set. */
fun injectMainActivity(activity: MainActivity, component: AppComponent) {
    activity.navigationPrefs = component.navigationPrefsProvider.get() as NavigationPrefs
    activity.exoplayerCache = component.binding40.get() as SimpleCache
    activity.deeplinkNavigator = component.binding41.get() as DeepLinkHandler
    activity.deeplinkManager = lazyOf(component.binding41)
    activity.appRecycledCacheDirectory = lazyOf(component.appRecycledCacheDirectoryProvider)
}

@Suppress("UNCHECKED_CAST")
private fun <T> lazyOf(provider: Provider<*>): dagger.Lazy<T> = DoubleCheck.lazy(provider as Provider<T>)
