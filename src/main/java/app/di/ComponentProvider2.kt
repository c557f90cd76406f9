/*
 * Builds the view model for one id on each call to get(), so a single class can stand behind all
 * 22 providers in AppModule. get() switches on id. Most branches fetch dependencies from
 * AppComponent providers and cast them to the expected types, some read the SavedStateHandle kept
 * in AppModule, and some build helpers such as repositories, clients and savers on the spot.
 * Nothing is cached, so every call returns a fresh object, and any id outside 0 to 21 ends in an
 * AssertionError.
 */
package app.di

import app.inject.Provider
import account.AccountViewModel
import actionhandler.ActionsHandler
import app.actions.ActionDispatcher
import analysis.AnalyzeRepository
import app.analytics.Analytics
import dorbetia.DorbeTiaViewModel
import android.content.ContentResolver
import app.update3.AppConfigRepository
import appupdate.AppUpdateViewModel
import app.auth.AuthRepository
import billing.subscription.SubscriptionRepository
import app.rpc.stubs.VeltenixCoroutineStub
import ui.choosebadphoto.ChooseBadPhotoViewModel
import app.choosephotos.ChoosePhotosViewModel
import app.screens3.ChooseProfileViewModel
import config.node.ConfigNodeFactory
import app.consent.ConsentViewModel
import debug.DebugViewModel
import app.ui.DebugMenuEditConfigViewModel
import configlist.DebugMenuConfigViewModel
import gallery.UploadImageRepository
import appstatus.data.AppStatusRepository
import appstatus.data.AppStatusRemoteSource
import gallery.GalleryRepository
import dispatchers.DispatchersProvider
import app.files.FileDownloader
import okhttp3.OkHttpClient
import app.media.MediaContentSaver
import app.ui.helpers3.UiHelpers
import http.HttpClient
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import java.io.File
import legal.LegalRepository
import app.legal.LegalNotificationState
import main.MainViewModel
import app.network.NetworkChecker
import app.paywall.PaywallViewModel
import app.prefs.AppPrefs
import app.prefs.NavigationPrefs
import app.prefs.RateAppPrefs
import app.billing.PurchaseManager
import network.RemoteRepository
import veltenix.app.pages.VeltenixRepository
import veltenix.app.App
import app.veltenix.events.ReshootsViewModel
import app.cyterio.VeltenixViewModel
import app.rpc.stubs.RemoteClient
import app.navigation7.SettingsViewModel
import app.status.grpc.AppStatusCoroutineStub
import app.analytics3.AmplitudeClientHolder
import app.analytics3.FirebaseClientHolder
import app.update2.InAppUpdateManager
import app.update2.UpdatePrefs
import uploadflow.UploadFlowViewModel

/**
 * component is the AppComponent handed to AppModule, while some branches read appModule.component
 * instead; both serve only as sources of providers.
 */
class ComponentProvider2(
  val component: AppComponent,
  val appModule: AppModule,
  val id: Int
) : Provider<Any> {
  /**
   * Returns Any to satisfy Provider<Any>. AppModule casts its map to Provider<ViewModel>, and
   * because generics are erased no type is checked when that map is built.
   */
  override fun get(): Any = when (id) {
    // Id 0, DorbeTiaViewModel: an AnalyzeRepository is built here from the channel and
    // dispatchers, and an UploadImageRepository comes from createMediaRepository, so this code
    // shares neither with other view models.
    0 -> {
      val lifecycleOwner = appModule.lifecycleOwner
      val app = component.applicationContextModule.a as App
      b4.f_2.q(app)
      val moduleComponent = appModule.component
      val activityNavigator = AnalyzeRepository(
          moduleComponent.managedChannelProvider.get() as ManagedChannel,
          moduleComponent.dispatchersProvider.get() as DispatchersProvider)
      val createMediaRepository = AppModule.createMediaRepository(appModule)
      val subscriptionRepository = component.subscriptionRepositoryProvider.get() as SubscriptionRepository
      val createAppTracker = AppComponent.createAppTracker(component)
      val analytics = component.analyticsProvider.get() as Analytics
      DorbeTiaViewModel(lifecycleOwner, app, activityNavigator, createMediaRepository,
          subscriptionRepository, createAppTracker, analytics)
    }
    // Id 1 takes no dependencies.
    1 -> MainViewModel()
    // Id 2 needs only the auth repository.
    2 -> {
      val authRepository = component.authRepositoryProvider.get() as AuthRepository
      AccountViewModel(authRepository)
    }
    // Id 3 reads three component providers and does not use the module's SavedStateHandle.
    3 -> {
      val legalRepository = component.legalRepositoryProvider.get() as LegalRepository
      val dispatcherProvider = component.dispatchersProvider.get() as DispatchersProvider
      val analytics = component.analyticsProvider.get() as Analytics
      ConsentViewModel(legalRepository, dispatcherProvider, analytics)
    }
    // Id 4 passes the SavedStateHandle first, followed by analytics and the legal repository.
    4 -> {
      val lifecycleOwner = appModule.lifecycleOwner
      val analytics = component.analyticsProvider.get() as Analytics
      val legalRepository = component.legalRepositoryProvider.get() as LegalRepository
      ChooseBadPhotoViewModel(lifecycleOwner, analytics, legalRepository)
    }
    // Id 5 passes the same four arguments in the same order as id 12; only the class built
    // differs.
    5 -> {
      val lifecycleOwner = appModule.lifecycleOwner
      val subscriptionRepository = component.subscriptionRepositoryProvider.get() as SubscriptionRepository
      val createAppTracker = AppComponent.createAppTracker(component)
      val analytics = component.analyticsProvider.get() as Analytics
      UploadFlowViewModel(
          lifecycleOwner, subscriptionRepository, createAppTracker,
          analytics
      )
    }
    6 -> {
      val lifecycleOwner = appModule.lifecycleOwner
      val legalRepository = component.legalRepositoryProvider.get() as LegalRepository
      val contentResolver = component.contentResolverProvider.get() as ContentResolver
      val networkChecker = component.networkCheckerProvider.get() as NetworkChecker
      val dispatcherProvider = component.dispatchersProvider.get() as DispatchersProvider
      val app = component.applicationContextModule.a as App
      b4.f_2.q(app)
      // Built here rather than taken from a provider, so each ChoosePhotosViewModel gets its own
      // GalleryRepository.
      val queryAllContinuation = GalleryRepository(
          AppModule.createMediaRepository(appModule),
          AnalyzeRepository(component.managedChannelProvider.get() as ManagedChannel, dispatcherProvider)
      )
      // A second createMediaRepository call gives an UploadImageRepository that is not the one
      // inside GalleryRepository. The view model and its gallery therefore hold separate instances
      // built over the same channel, network checker and cache directory.
      val veltenixRepository = component.veltenixRepositoryProvider.get() as VeltenixRepository
      val createMediaRepository = AppModule.createMediaRepository(appModule)
      val analytics = component.analyticsProvider.get() as Analytics
      ChoosePhotosViewModel(
          lifecycleOwner, legalRepository, queryAllContinuation, veltenixRepository,
          createMediaRepository, analytics
      )
    }
    7 -> {
      val lifecycleOwner = appModule.lifecycleOwner
      val analytics = component.analyticsProvider.get() as Analytics
      val veltenixRepository = component.veltenixRepositoryProvider.get() as VeltenixRepository
      val app = component.applicationContextModule.a as App
      b4.f_2.q(app)
      ChooseProfileViewModel(lifecycleOwner, analytics, veltenixRepository, app)
    }
    // Id 8 calls createMediaRepository once, so this view model gets its own new
    // UploadImageRepository.
    8 -> {
      val lifecycleOwner = appModule.lifecycleOwner
      val createMediaRepository = AppModule.createMediaRepository(appModule)
      val veltenixRepository = component.veltenixRepositoryProvider.get() as VeltenixRepository
      val navigationPrefs = component.navigationPrefsProvider.get() as NavigationPrefs
      val analytics = component.analyticsProvider.get() as Analytics
      // Written with its package because app.feature.veltenix.CreateProfileViewModel, built for id 12, has the
      // same simple name. The two take different dependencies.
      app.nav.CreateProfileViewModel(
          lifecycleOwner, createMediaRepository, veltenixRepository,
          navigationPrefs, analytics
      )
    }
    // Ids 9 and 10 both use the ConfigNodeFactory provider; only id 10 also gets the
    // SavedStateHandle.
    9 -> {
      val configNodeFactory = component.configNodeFactoryProvider.get() as ConfigNodeFactory
      DebugMenuConfigViewModel(configNodeFactory)
    }
    10 -> {
      val lifecycleOwner = appModule.lifecycleOwner
      val configNodeFactory = component.configNodeFactoryProvider.get() as ConfigNodeFactory
      DebugMenuEditConfigViewModel(lifecycleOwner, configNodeFactory)
    }
    // Id 11 hands DebugViewModel the AppContextHolder, which only wraps the App instance.
    11 -> {
      val purchaseManager = component.purchaseManagerProvider.get() as PurchaseManager
      val appContextHolder = component.appContextHolderProvider.get() as AppContextHolder
      DebugViewModel(
          purchaseManager,
          appContextHolder
      )
    }
    12 -> {
      val lifecycleOwner = appModule.lifecycleOwner
      val subscriptionRepository = component.subscriptionRepositoryProvider.get() as SubscriptionRepository
      val createAppTracker = AppComponent.createAppTracker(component)
      val analytics = component.analyticsProvider.get() as Analytics
      app.feature.veltenix.CreateProfileViewModel(
          lifecycleOwner, subscriptionRepository, createAppTracker,
          analytics
      )
    }
    // Ids 13 and 14 sit in AppModule's map like the view models. ActionDispatcher takes no
    // arguments, and ActionsHandler takes only the legal repository.
    13 -> ActionDispatcher()
    14 -> {
      val legalRepository = component.legalRepositoryProvider.get() as LegalRepository
      ActionsHandler(legalRepository)
    }
    // Id 15 assembles the update chain before the view model. UpdatePrefs wraps the App, and an
    // AppStatusCoroutineStub on the shared channel with default call options is wrapped by
    // AppStatusRemoteSource, then AppStatusRepository, then InAppUpdateManager. The chain's
    // dependencies are read through appModule.component, while those passed straight to
    // AppUpdateViewModel come from component.
    15 -> {
      val app = component.applicationContextModule.a as App
      b4.f_2.q(app)
      val moduleComponent = appModule.component
      val createEventLogger = AppComponent.createEventLogger(moduleComponent)
      val contextModule = moduleComponent.applicationContextModule
      val prefsContext = contextModule.a as App
      b4.f_2.q(prefsContext)
      // UpdatePrefs is built new on each call from the App rather than taken from a provider.
      val updatePrefs = UpdatePrefs(prefsContext)
      val appPrefs = moduleComponent.appPrefsProvider.get() as AppPrefs
      val channel = moduleComponent.managedChannelProvider.get() as ManagedChannel
      val statusDispatchers = moduleComponent.dispatchersProvider.get() as DispatchersProvider
      val statusContext = contextModule.a as App
      b4.f_2.q(statusContext)
      val authRepository = moduleComponent.authRepositoryProvider.get() as AuthRepository
      val grpcClient = AppStatusRemoteSource(AppStatusCoroutineStub(channel, CallOptions.DEFAULT), statusContext)
      val appStatusRepository = AppStatusRepository(
          grpcClient,
          moduleComponent.dispatchersProvider.get() as DispatchersProvider
      )
      val networkChecker = moduleComponent.networkCheckerProvider.get() as NetworkChecker
      b4.f_2.q(statusContext)
      val inAppUpdateManager = InAppUpdateManager(
          createEventLogger, updatePrefs, appPrefs, appStatusRepository,
          networkChecker,
          statusContext
      )
      val appConfigRepository = component.appConfigRepositoryProvider.get() as AppConfigRepository
      val legalRepository = component.legalRepositoryProvider.get() as LegalRepository
      val dispatcherProvider = component.dispatchersProvider.get() as DispatchersProvider
      val purchaseManager = component.purchaseManagerProvider.get() as PurchaseManager
      AppUpdateViewModel(
          app, inAppUpdateManager, appConfigRepository, legalRepository,
          dispatcherProvider, purchaseManager
      )
    }
    16 -> {
      val legalRepository = component.legalRepositoryProvider.get() as LegalRepository
      val navigationPrefs = component.navigationPrefsProvider.get() as NavigationPrefs
      val dispatcherProvider = component.dispatchersProvider.get() as DispatchersProvider
      val authRepository = component.authRepositoryProvider.get() as AuthRepository
      val legalNotificationState = component.legalNotificationStateProvider.get() as LegalNotificationState
      val analytics = component.analyticsProvider.get() as Analytics
      // Qualified for the same reason: app.ui.pager.OnboardingViewModel, built for id 17, shares the
      // simple name.
      app.onboarding.OnboardingViewModel(
          legalRepository, navigationPrefs, dispatcherProvider,
          authRepository, legalNotificationState, analytics
      )
    }
    17 -> {
      val analytics = component.analyticsProvider.get() as Analytics
      app.ui.pager.OnboardingViewModel(analytics)
    }
    // PaywallViewModel takes the App first and the SavedStateHandle fourth; these positional
    // arguments must follow its constructor order.
    18 -> {
      val app = component.applicationContextModule.a as App
      b4.f_2.q(app)
      val legalRepository = component.legalRepositoryProvider.get() as LegalRepository
      val purchaseManager = component.purchaseManagerProvider.get() as PurchaseManager
      val lifecycleOwner = appModule.lifecycleOwner
      val analytics = component.analyticsProvider.get() as Analytics
      PaywallViewModel(
          app, legalRepository, purchaseManager, lifecycleOwner,
          analytics
      )
    }
    19 -> {
      val lifecycleOwner = appModule.lifecycleOwner
      val app = component.applicationContextModule.a as App
      b4.f_2.q(app)
      // Both savers are built on every call and differ only in the third argument, 1 for the
      // legacy saver and 0 for the modern one. On API level 28 the check below is false and the
      // saver built with 1 is kept; on 29 or higher, the one built with 0.
      val imageSaverLegacy = MediaContentSaver(app, component.dispatchersProvider.get() as DispatchersProvider, 1)
      b4.f_2.q(app)
      val imageSaverModern = MediaContentSaver(app, component.dispatchersProvider.get() as DispatchersProvider, 0)
      // The modern saver is used from API level 29 on.
      val imageSaver =
        (if (UiHelpers.isSdkAtLeast(29)) imageSaverModern else imageSaverLegacy)
      val veltenixRepository = component.veltenixRepositoryProvider.get() as VeltenixRepository
      val rateAppPrefs = component.rateAppPrefsProvider.get() as RateAppPrefs
      val moduleComponent = appModule.component
      // FileDownloader gets a new HttpClient around the OkHttpClient from the provider. It is
      // given the same recycled cache directory that createMediaRepository hands to
      // UploadImageRepository.
      val veltenixEvent = FileDownloader(
          HttpClient(moduleComponent.okHttpClientProvider.get() as OkHttpClient),
          moduleComponent.dispatchersProvider.get() as DispatchersProvider,
          moduleComponent.appRecycledCacheDirectoryProvider.get() as File)
      val analytics = component.analyticsProvider.get() as Analytics
      VeltenixViewModel(
          lifecycleOwner, imageSaver, veltenixRepository,
          rateAppPrefs, veltenixEvent, analytics
      )
    }
    // Id 20 passes the SavedStateHandle last, unlike most other branches.
    20 -> {
      val veltenixRepository = component.veltenixRepositoryProvider.get() as VeltenixRepository
      val subscriptionRepository = component.subscriptionRepositoryProvider.get() as SubscriptionRepository
      val legalRepository = component.legalRepositoryProvider.get() as LegalRepository
      val createAppTracker = AppComponent.createAppTracker(component)
      val analytics = component.analyticsProvider.get() as Analytics
      val lifecycleOwner = appModule.lifecycleOwner
      ReshootsViewModel(
          veltenixRepository, subscriptionRepository, legalRepository,
          createAppTracker, analytics, lifecycleOwner
      )
    }
    // Id 21 has the most dependencies. Its RemoteRepository is built here and no other branch
    // builds one.
    21 -> {
      val app = component.applicationContextModule.a as App
      b4.f_2.q(app)
      val authRepository = component.authRepositoryProvider.get() as AuthRepository
      val legalRepository = component.legalRepositoryProvider.get() as LegalRepository
      val moduleComponent = appModule.component
      val channel = moduleComponent.managedChannelProvider.get() as ManagedChannel
      // RemoteClient is constructed empty, and its stub is assigned on the next line. The client
      // therefore already has its stub when RemoteRepository receives it, so the assignment must
      // stay before that constructor call.
      val remoteClient = RemoteClient()
      remoteClient.stub = VeltenixCoroutineStub(channel, CallOptions.DEFAULT, 6)
      val remoteRepository = RemoteRepository(
          remoteClient,
          moduleComponent.dispatchersProvider.get() as DispatchersProvider,
          moduleComponent.networkCheckerProvider.get() as NetworkChecker
      )
      val firebaseClientHolder = component.firebaseClientHolderProvider.get() as FirebaseClientHolder
      val amplitudeClientHolder = component.amplitudeClientHolderProvider.get() as AmplitudeClientHolder
      val subscriptionRepository = component.subscriptionRepositoryProvider.get() as SubscriptionRepository
      val appPrefs = component.appPrefsProvider.get() as AppPrefs
      val createAppTracker = AppComponent.createAppTracker(component)
      val veltenixRepository = component.veltenixRepositoryProvider.get() as VeltenixRepository
      val appContextHolder = component.appContextHolderProvider.get() as AppContextHolder
      val analytics = component.analyticsProvider.get() as Analytics
      SettingsViewModel(
          app, authRepository, legalRepository, remoteRepository,
          firebaseClientHolder, amplitudeClientHolder, subscriptionRepository,
          appPrefs, createAppTracker, veltenixRepository, appContextHolder,
          analytics
      )
    }
    else -> throw AssertionError(id)
  }

}
