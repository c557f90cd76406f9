/*
 * Supplies Hilt's view-model factory with one provider per view model class, all tied to a single
 * SavedStateHandle. Each of the 22 fields wraps the AppComponent, this module and a fixed id from
 * 0 to 21 in a ComponentProvider2, whose get() switches on that id to build the matching view
 * model. getHiltViewModelMap pairs every view model class with one of those providers, so a key
 * class and its provider's id must agree. The companion's createMediaRepository is a helper that
 * ComponentProvider2 calls whenever a view model needs an UploadImageRepository.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import gallery.UploadImageRepository
import app.dispatch.PreferenceDelegate
import dispatchers.DispatchersProvider
import io.grpc.ManagedChannel
import java.io.File
import app.network.HttpFetcher
import app.network.NetworkChecker
import okhttp3.OkHttpClient
import veltenix.app.App
import app.upload.UploadClient
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import app.generated.GeneratedComponent
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import account.AccountViewModel
import actionhandler.ActionsHandler
import app.actions.ActionDispatcher
import app.choosephotos.ChoosePhotosViewModel
import app.consent.ConsentViewModel
import app.cyterio.VeltenixViewModel
import app.navigation7.SettingsViewModel
import app.paywall.PaywallViewModel
import app.screens3.ChooseProfileViewModel
import app.ui.DebugMenuEditConfigViewModel
import app.veltenix.events.ReshootsViewModel
import appupdate.AppUpdateViewModel
import configlist.DebugMenuConfigViewModel
import debug.DebugViewModel
import dorbetia.DorbeTiaViewModel
import main.MainViewModel
import ui.choosebadphoto.ChooseBadPhotoViewModel
import uploadflow.UploadFlowViewModel

/**
 * component and lifecycleOwner are public because ComponentProvider2 reads both from the module
 * while it builds view models.
 */
class AppModule(
    val component: AppComponent,
    activityRetainedComponent: ServiceHolder,
    val lifecycleOwner: SavedStateHandle
) : ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * The id alone decides what a provider builds, not the field name. syncStateProvider (id 0)
     * builds DorbeTiaViewModel and videoProvider (id 21) builds SettingsViewModel, as the map
     * below and ComponentProvider2.get show. A new id needs its own branch in get(), or get()
     * throws AssertionError.
     */
    val syncStateProvider = ComponentProvider2(component, this, 0)
    val clockProvider = ComponentProvider2(component, this, 1)
    val accountApiProvider = ComponentProvider2(component, this, 2)
    val localStoreProvider = ComponentProvider2(component, this, 3)
    val feedProvider = ComponentProvider2(component, this, 4)
    val bookmarkProvider = ComponentProvider2(component, this, 5)
    val uploadProvider = ComponentProvider2(component, this, 6)
    val subscriptionProvider = ComponentProvider2(component, this, 7)
    val notificationProvider = ComponentProvider2(component, this, 8)
    val cacheProvider = ComponentProvider2(component, this, 9)
    val sessionProvider = ComponentProvider2(component, this, 10)
    val preferenceProvider = ComponentProvider2(component, this, 11)
    val dataSourceProvider = ComponentProvider2(component, this, 12)
    val loggerProvider = ComponentProvider2(component, this, 13)
    val databaseProvider = ComponentProvider2(component, this, 14)
    val grpcServiceProvider = ComponentProvider2(component, this, 15)
    val searchProvider = ComponentProvider2(component, this, 16)
    val timerProvider = ComponentProvider2(component, this, 17)
    val deviceProvider = ComponentProvider2(component, this, 18)
    val storageProvider = ComponentProvider2(component, this, 19)
    val reminderProvider = ComponentProvider2(component, this, 20)
    val videoProvider = ComponentProvider2(component, this, 21)

    /** Read by Hilt's view-model factory: the provider of each view model, by its class. */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf<Class<*>, Provider<*>>(
        DorbeTiaViewModel::class.java to syncStateProvider,
        MainViewModel::class.java to clockProvider,
        AccountViewModel::class.java to accountApiProvider,
        ConsentViewModel::class.java to localStoreProvider,
        ChooseBadPhotoViewModel::class.java to feedProvider,
        UploadFlowViewModel::class.java to bookmarkProvider,
        ChoosePhotosViewModel::class.java to uploadProvider,
        ChooseProfileViewModel::class.java to subscriptionProvider,
        app.nav.CreateProfileViewModel::class.java to notificationProvider,
        DebugMenuConfigViewModel::class.java to cacheProvider,
        DebugMenuEditConfigViewModel::class.java to sessionProvider,
        DebugViewModel::class.java to preferenceProvider,
        app.feature.veltenix.CreateProfileViewModel::class.java to dataSourceProvider,
        ActionDispatcher::class.java to loggerProvider,
        ActionsHandler::class.java to databaseProvider,
        AppUpdateViewModel::class.java to grpcServiceProvider,
        app.onboarding.OnboardingViewModel::class.java to searchProvider,
        app.ui.pager.OnboardingViewModel::class.java to timerProvider,
        PaywallViewModel::class.java to deviceProvider,
        VeltenixViewModel::class.java to storageProvider,
        ReshootsViewModel::class.java to reminderProvider,
        SettingsViewModel::class.java to videoProvider
    ) as Map<Class<*>, Provider<ViewModel>>

    /** The graph builds no view model with assisted arguments. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        // @JvmStatic also exposes this as a static method of AppModule to Java callers.
        @JvmStatic
        fun createMediaRepository(appModule: AppModule): UploadImageRepository {
            val component = appModule.component
            // The App is cast from the component's application context module; the cast fails at
            // run time if that holds any other type.
            val app = component.applicationContextModule.a as App
            b4.f_2.q(app)
            // This is the same cache directory provider that FileDownloader is given for
            // VeltenixViewModel (id 19).
            val cacheDirectory = component.appRecycledCacheDirectoryProvider.get() as File
            // Every call builds a new UploadImageRepository with a new UploadClient and
            // HttpFetcher; only the channel, network checker, OkHttpClient and cache directory
            // come from component providers. ChoosePhotosViewModel (id 6) calls this twice and so
            // gets two separate repositories.
            return UploadImageRepository(app, cacheDirectory,
                        UploadClient(
                                component.managedChannelProvider.get() as ManagedChannel,
                                component.networkCheckerProvider.get() as NetworkChecker,
                                HttpFetcher(component.okHttpClientProvider.get() as OkHttpClient)
                        )
            )
        }
    }

}
