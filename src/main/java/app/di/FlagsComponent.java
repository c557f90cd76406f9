/*
 * Activity-level component joining the app component and its retained ServiceHolder to Hilt's
 * view-model support. It reports which view-model class names are enabled and hands out a
 * ViewModelBuilder over the same two parents. getHiltInternalFactoryFactory combines both into
 * Hilt's internal factory. The same two parents also back its DebugMenuEntryPoint and
 * FeatureEntryPoint roles.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import app.components.ComponentInjector;
import app.components.ComponentManager;

import app.debugmenu.ui.DebugMenuEntryPoint;

import app.features.FeatureEntryPoint;

import app.generated.GeneratedComponent;

import app.inject.KeyMap;

public final class FlagsComponent implements ComponentManager, ComponentInjector, GeneratedComponent, DebugMenuEntryPoint, FeatureEntryPoint {
   public final AppComponent appComponent;
   public final ServiceHolder serviceComponent;

   public FlagsComponent(AppComponent appComponent, ServiceHolder serviceComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
   }

   @Override
   public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
      // Builds the flag map again on each call. LazyClassKeyMap.of lets the string keys be looked
      // up by Class.
      return dagger.internal.LazyClassKeyMap.of(buildFlagMap().keys);
   }

   @Override
   public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call, sharing this component's two parents.
      return new ViewModelBuilder(appComponent, serviceComponent);
   }

   @Override
   public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Calls both methods above, so each call rebuilds the key map and creates a new builder.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            getViewModelKeys(), getViewModelComponentBuilder());
   }

   /**
    * Builds a fixed map of 22 keys, each set to true. The expected size passed to the builder
    * matches the number of put calls, so adding or removing a key should change it.
    */
   public final KeyMap buildFlagMap() {
      // ImmutableMap's build() throws on a repeated key. The two CreateProfileViewModel and two
      // OnboardingViewModel entries differ by package, so they are separate keys.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put("dorbetia.DorbeTiaViewModel", true);
      builder.put("main.MainViewModel", true);
      builder.put("account.AccountViewModel", true);
      builder.put("app.consent.ConsentViewModel", true);
      builder.put("ui.choosebadphoto.ChooseBadPhotoViewModel", true);
      builder.put("uploadflow.UploadFlowViewModel", true);
      builder.put("app.choosephotos.ChoosePhotosViewModel", true);
      builder.put("app.screens3.ChooseProfileViewModel", true);
      builder.put("app.nav.CreateProfileViewModel", true);
      builder.put("configlist.DebugMenuConfigViewModel", true);
      builder.put("app.ui.DebugMenuEditConfigViewModel", true);
      builder.put("debug.DebugViewModel", true);
      builder.put("app.feature.veltenix.CreateProfileViewModel", true);
      builder.put("app.actions.ActionDispatcher", true);
      builder.put("actionhandler.ActionsHandler", true);
      builder.put("appupdate.AppUpdateViewModel", true);
      builder.put("app.onboarding.OnboardingViewModel", true);
      builder.put("app.ui.pager.OnboardingViewModel", true);
      builder.put("app.paywall.PaywallViewModel", true);
      builder.put("app.cyterio.VeltenixViewModel", true);
      builder.put("app.veltenix.events.ReshootsViewModel", true);
      builder.put("app.navigation7.SettingsViewModel", true);
      // KeyMap wraps the built map; getViewModelKeys reads its keys field.
      return new KeyMap(builder.build());
   }
}
