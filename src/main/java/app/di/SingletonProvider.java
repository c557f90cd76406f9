/*
 * Provider whose kind selects what get returns. Kind 0 returns a new RetainedLifecycle on each
 * call. Kind 1 returns ConfigResolver, kind 2 RemoteConfigManager, and any other kind
 * SessionManager, each taken from its getInstance() and checked with requireProvidesNotNull before
 * being returned.
 */
package app.di;

import app.components.RetainedLifecycle;

import app.dispatch.AppHelpersKt;

import app.inject.Provider;

import com.google.firebase.perf.config.ConfigResolver;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class SingletonProvider implements Provider {
   public final int kind;

   /**
    * No-argument form, used by ServiceHolder, giving kind 0.
    */
   public SingletonProvider() {
      this.kind = 0;
   }

   /**
    * The module argument is not stored; only kind affects get.
    */
   public SingletonProvider(FirebasePerformanceModule module, int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
         case 0:
            return new RetainedLifecycle();
         case 1: {
            ConfigResolver instance = ConfigResolver.getInstance();
            AppHelpersKt.requireProvidesNotNull(instance);
            return instance;
         }
         case 2: {
            RemoteConfigManager instance = RemoteConfigManager.getInstance();
            AppHelpersKt.requireProvidesNotNull(instance);
            return instance;
         }
         default: {
            SessionManager instance = SessionManager.getInstance();
            AppHelpersKt.requireProvidesNotNull(instance);
            return instance;
         }
      }
   }
}
