/*
 * Application-wide dependency graph. It holds one Provider per binding tag, each made by
 * HashCombiner.create(this, tag) or new ComponentProvider(this, tag), and hands them out through
 * named getters. Field names do not always match tags; binding1, for example, holds tag 5. Two
 * DelegateProvider slots, for tags 3 and 28, are created empty first and filled later, so bindings
 * made in between can hold the slot before its implementation is set. The two static factory
 * methods build config objects from the config provider (tag 30), dispatchers (tag 5) and Json
 * (tag 16).
 */
package app.di;

import app.di.HashCombiner;

import app.config.ConfigProvider;


import dispatchers.DispatchersProvider;

import app.generated.GeneratedComponent;

import app.inject.DelegateProvider;
import app.inject.LazyProvider;
import app.inject.Provider;

import app.config.PlacementConfigSource;
import app.config.ConfigSource;
import java.util.List;

import app.dispatch.AppHelpersKt;

import app.grpc.ChannelFactory;

import app.scopes.SingletonComponent;

import app.update3.AppConfigRepository;

import veltenix.app.App;

import kotlinx.serialization.json.Json;

public final class AppComponent implements SingletonComponent, GeneratedComponent, ComponentHolder {
   /**
    * Supplies the application object that createAppTracker reads.
    */
   public final ExtensionLoader appModule;
   public final ChannelFactory delegate;
   public final Provider binding1;
   public final Provider binding4;
   public final Provider binding8;
   public final DelegateProvider deferredBinding;
   public final Provider binding11;
   public final Provider binding13;
   public final Provider binding12;
   public final Provider binding14;
   public final Provider binding16;
   public final Provider binding15;
   public final Provider binding10;
   public final Provider binding9;
   public final Provider binding7;
   public final Provider binding6;
   public final Provider binding17;
   public final Provider binding18;
   public final Provider binding2;
   /**
    * Tag 1 wrapped in a LazyProvider; getAcceptLegalsWorkerBinding returns this wrapper.
    */
   public final Provider lazyBinding1;
   public final Provider binding20;
   public final Provider lazyBinding19;
   /**
    * Provider for tag 0.
    */
   public final ComponentProvider lazyInit;
   public final Provider binding21;
   public final Provider binding22;
   public final Provider binding24;
   public final Provider binding25;
   public final Provider binding26;
   public final Provider binding27;
   public final DelegateProvider deferredBinding28;
   public final Provider binding31;
   public final Provider binding30;
   public final ComponentProvider factory29;
   public final Provider binding32;
   public final Provider binding35;
   public final Provider binding36;
   public final Provider binding37;
   public final Provider binding38;
   public final Provider binding34;
   public final Provider binding33;
   public final Provider binding39;
   public final Provider binding40;
   public final Provider binding41;
   public final Provider binding42;
   public final Provider binding43;
   public final ComponentProvider factory45;
   public final Provider binding44;
   public final Provider binding47;
   public final Provider binding46;
   public final Provider binding48;
   public final Provider binding49;
   public final Provider binding51;
   public final Provider binding50;
   public final Provider binding52;
   public final Provider binding53;
   public final Provider binding54;
   /**
    * The component itself, kept as a field alongside the providers that capture this.
    */
   public final AppComponent selfRef = this;

   public AppComponent(ExtensionLoader appModule, ChannelFactory delegate) {
      this.appModule = appModule;
      this.delegate = delegate;
      // Tag 5, read as dispatchers by both factory methods and by getDispatchersBinding.
      this.binding1 = HashCombiner.create(this, 5);
      this.binding4 = HashCombiner.create(this, 4);
      this.binding8 = HashCombiner.create(this, 8);
      // Empty slot for tag 3. Tags 11 to 6 below are created while it has no delegate.
      this.deferredBinding = new DelegateProvider();
      this.binding11 = HashCombiner.create(this, 11);
      this.binding13 = HashCombiner.create(this, 13);
      this.binding12 = HashCombiner.create(this, 12);
      this.binding14 = HashCombiner.create(this, 14);
      this.binding16 = HashCombiner.create(this, 16);
      this.binding15 = HashCombiner.create(this, 15);
      this.binding10 = HashCombiner.create(this, 10);
      this.binding9 = HashCombiner.create(this, 9);
      this.binding7 = HashCombiner.create(this, 7);
      this.binding6 = HashCombiner.create(this, 6);
      DelegateProvider deferred = this.deferredBinding;
      // The tag 3 implementation is created only after those bindings, then placed into the slot.
      Provider impl = HashCombiner.create(this, 3);
      // a delegate may be bound only once
      if (deferred.delegate == null) {
         deferred.delegate = impl;
         this.binding17 = HashCombiner.create(this, 17);
         this.binding18 = HashCombiner.create(this, 18);
         this.binding2 = HashCombiner.create(this, 2);
         ComponentProvider source1 = new ComponentProvider(this, 1);
         // Both lazy wrappers start with instance set to the shared UNINITIALIZED marker, with
         // source pointing at their ComponentProvider.
         Object UNINITIALIZED = LazyProvider.UNINITIALIZED;
         LazyProvider lazy1 = new LazyProvider();
         lazy1.instance = UNINITIALIZED;
         lazy1.source = source1;
         this.lazyBinding1 = lazy1;
         this.binding20 = HashCombiner.create(this, 20);
         // Same wrapping for tag 19, reusing the UNINITIALIZED marker read above.
         ComponentProvider source19 = new ComponentProvider(this, 19);
         LazyProvider lazy19 = new LazyProvider();
         lazy19.instance = UNINITIALIZED;
         lazy19.source = source19;
         this.lazyBinding19 = lazy19;
         this.lazyInit = new ComponentProvider(this, 0);
         this.binding21 = HashCombiner.create(this, 21);
         this.binding22 = HashCombiner.create(this, 22);
         this.binding24 = HashCombiner.create(this, 24);
         this.binding25 = HashCombiner.create(this, 25);
         this.binding26 = HashCombiner.create(this, 26);
         this.binding27 = HashCombiner.create(this, 27);
         // Second empty slot, for tag 28. Tags 31 and 30 and factory 29 are created before its
         // delegate is set.
         this.deferredBinding28 = new DelegateProvider();
         this.binding31 = HashCombiner.create(this, 31);
         this.binding30 = HashCombiner.create(this, 30);
         // Tag 29 is the list of config sources returned by getConfigSourcesProvider.
         this.factory29 = new ComponentProvider(this, 29);
         DelegateProvider deferred28 = this.deferredBinding28;
         // Reuses the local impl to hold the tag 28 provider.
         impl = HashCombiner.create(this, 28);
         if (deferred28.delegate == null) {
            deferred28.delegate = impl;
            new ComponentProvider(this, 23);
            this.binding32 = HashCombiner.create(this, 32);
            this.binding35 = HashCombiner.create(this, 35);
            this.binding36 = HashCombiner.create(this, 36);
            this.binding37 = HashCombiner.create(this, 37);
            this.binding38 = HashCombiner.create(this, 38);
            this.binding34 = HashCombiner.create(this, 34);
            this.binding33 = HashCombiner.create(this, 33);
            this.binding39 = HashCombiner.create(this, 39);
            this.binding40 = HashCombiner.create(this, 40);
            this.binding41 = HashCombiner.create(this, 41);
            this.binding42 = HashCombiner.create(this, 42);
            this.binding43 = HashCombiner.create(this, 43);
            this.factory45 = new ComponentProvider(this, 45);
            this.binding44 = HashCombiner.create(this, 44);
            this.binding47 = HashCombiner.create(this, 47);
            this.binding46 = HashCombiner.create(this, 46);
            this.binding48 = HashCombiner.create(this, 48);
            this.binding49 = HashCombiner.create(this, 49);
            this.binding51 = HashCombiner.create(this, 51);
            this.binding50 = HashCombiner.create(this, 50);
            this.binding52 = HashCombiner.create(this, 52);
            this.binding53 = HashCombiner.create(this, 53);
            this.binding54 = HashCombiner.create(this, 54);
         } else {
            // If the tag 28 slot already had a delegate, construction fails here before binding32
            // to binding54 are assigned.
            throw new IllegalStateException();
         }
      } else {
         // Same failure for the tag 3 slot; no field from binding17 onward is assigned.
         throw new IllegalStateException();
      }
   }

   /**
    * Builds a new AppConfigRepository on each call from the config provider (tag 30), dispatchers
    * (tag 5) and Json (tag 16). It is static and takes the component as an argument.
    */
   public static AppConfigRepository createEventLogger(AppComponent component) {
      return new AppConfigRepository(
         (ConfigProvider)component.binding30.get(),
         (DispatchersProvider)component.binding1.get(),
         (Json)component.binding16.get()
      );
   }

   /**
    * Reads the application from appModule as an App and checks it with requireNonNullProvided. It
    * then builds a PlacementConfigSource from it and the same three bindings as createEventLogger.
    */
   public static PlacementConfigSource createAppTracker(AppComponent component) {
      App context = (App)component.appModule.application;
      AppHelpersKt.requireNonNullProvided(context);
      return new PlacementConfigSource(
         context,
         (ConfigProvider)component.binding30.get(),
         (DispatchersProvider)component.binding1.get(),
         (Json)component.binding16.get()
      );
   }

   // The bindings under the names ComponentProvider (…Binding) and ComponentProvider2 and
   // AppModule (…Provider) read them by; each returns the field that holds that tag.

   public ExtensionLoader getApplicationContextModule() { return appModule; }

   /**
    * Returns the lazy wrapper for tag 1, not a plain binding.
    */
   public Provider getAcceptLegalsWorkerBinding() { return lazyBinding1; } // tag 1
   public Provider getLegalRepositoryBinding() { return binding2; } // tag 2
   public Provider getLegalRepositoryProvider() { return binding2; } // tag 2
   /**
    * Both tag 3 getters return the DelegateProvider slot, whose delegate is the tag 3 provider set
    * in the constructor.
    */
   public Provider getAuthRepositoryBinding() { return deferredBinding; } // tag 3
   public Provider getAuthRepositoryProvider() { return deferredBinding; } // tag 3
   public Provider getAppScopeBinding() { return binding4; } // tag 4
   /**
    * Tag 5 is stored in binding1, the field the factory methods read for dispatchers.
    */
   public Provider getDispatchersBinding() { return binding1; } // tag 5
   public Provider getDispatchersProvider() { return binding1; } // tag 5
   public Provider getAuthRemoteDataSourceBinding() { return binding6; } // tag 6
   public Provider getChannelBinding() { return binding7; } // tag 7
   public Provider getManagedChannelProvider() { return binding7; } // tag 7
   public Provider getNetworkFlipperPluginBinding() { return binding8; } // tag 8
   public Provider getHeaderInterceptorBinding() { return binding9; } // tag 9
   public Provider getLocaleSourceBinding() { return binding10; } // tag 10
   public Provider getNetworkCheckerBinding() { return binding11; } // tag 11
   public Provider getNetworkCheckerProvider() { return binding11; } // tag 11
   public Provider getBasicChannelBinding() { return binding12; } // tag 12
   public Provider getBasicHeaderInterceptorBinding() { return binding13; } // tag 13
   public Provider getUserPrefsBinding() { return binding14; } // tag 14
   public Provider getLocaleInfoPrefsBinding() { return binding15; } // tag 15
   public Provider getJsonBinding() { return binding16; } // tag 16
   public Provider getConsentRemoteSourceBinding() { return binding17; } // tag 17
   public Provider getLegalPrefsBinding() { return binding18; } // tag 18
   /**
    * Returns the lazy wrapper for tag 19.
    */
   public Provider getVeltenixStatusCheckWorkerBinding() { return lazyBinding19; } // tag 19
   public Provider getVeltenixRepositoryBinding() { return binding20; } // tag 20
   public Provider getVeltenixRepositoryProvider() { return binding20; } // tag 20
   public Provider getBillingPrefsBinding() { return binding24; } // tag 24
   public Provider getAppPrefsBinding() { return binding25; } // tag 25
   public Provider getAppPrefsProvider() { return binding25; } // tag 25
   public Provider getNavigationPrefsProvider() { return binding26; } // tag 26
   public Provider getAnalyticsFlipperPluginBinding() { return binding27; } // tag 27
   /**
    * Returns the tag 28 slot, whose delegate is set after tags 31, 30 and 29 are created.
    */
   public Provider getRemoteConfigBinding() { return deferredBinding28; } // tag 28
   /**
    * factory29 is a raw ComponentProvider. The unchecked cast changes only the static type, so an
    * element of the wrong type shows up only when the list is read.
    */
   @SuppressWarnings("unchecked")
   public Provider<List<ConfigSource>> getConfigSourcesProvider() { return (Provider) factory29; } // tag 29
   public Provider getConfigProviderBinding() { return binding30; } // tag 30
   public Provider getLocalConfigBinding() { return binding31; } // tag 31
   public Provider getAmplitudeBinding() { return binding32; } // tag 32
   public Provider getAmplitudeClientHolderProvider() { return binding32; } // tag 32
   public Provider getAnalyticsBinding() { return binding34; } // tag 34
   public Provider getAnalyticsProvider() { return binding34; } // tag 34
   public Provider getSubscriptionRepositoryBinding() { return binding35; } // tag 35
   public Provider getSubscriptionRepositoryProvider() { return binding35; } // tag 35
   public Provider getLegalNotificationBinding() { return binding36; } // tag 36
   public Provider getLegalNotificationStateProvider() { return binding36; } // tag 36
   public Provider getFirebaseBinding() { return binding37; } // tag 37
   public Provider getFirebaseClientHolderProvider() { return binding37; } // tag 37
   public Provider getAnalyticsManagerBinding() { return binding38; } // tag 38
   public Provider getCacheFilesDirBinding() { return binding42; } // tag 42
   public Provider getAppRecycledCacheDirectoryProvider() { return binding42; } // tag 42
   public Provider getOkHttpClientBinding() { return binding44; } // tag 44
   public Provider getOkHttpClientProvider() { return binding44; } // tag 44
   public Provider getContentResolverBinding() { return binding47; } // tag 47
   public Provider getContentResolverProvider() { return binding47; } // tag 47
   public Provider getConfigNodeFactoryProvider() { return binding49; } // tag 49
   public Provider getPurchaseManagerProvider() { return binding50; } // tag 50
   public Provider getBillingManagerBinding() { return binding51; } // tag 51
   public Provider getAppContextHolderProvider() { return binding52; } // tag 52
   public Provider getSettingsPrefsBinding() { return binding53; } // tag 53
   public Provider getRateAppPrefsProvider() { return binding53; } // tag 53
   /** No tag: a new AppConfigRepository on each get(), as createEventLogger builds it. */
   public Provider getAppConfigRepositoryProvider() { return () -> createEventLogger(this); }

   /** Hilt's activity managers build an activity's retained component (ServiceHolder) here. */
   @Override
   public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder bound to this component.
      return new RetainedComponentBuilder(this);
   }
}
