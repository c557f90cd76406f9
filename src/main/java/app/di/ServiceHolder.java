/*
 * Retained component under AppComponent. It keeps its parent and a provider of lifecycle objects,
 * passes both itself and the parent to each new ActivityBuilder, and exposes the provider's value
 * as Hilt's ActivityRetainedLifecycle.
 */
package app.di;

import app.generated.GeneratedComponent;

import app.inject.CachingProvider;
import app.inject.Provider;

import app.scopes.RetainedComponent;
import app.scopes.RetainedComponentAccess;

public final class ServiceHolder implements RetainedComponent, RetainedComponentAccess, GeneratedComponent {
   public final Provider provider;
   public final AppComponent parent;
   public final ServiceHolder self = this;

   public ServiceHolder(AppComponent parent) {
      this.parent = parent;
      // Uses SingletonProvider kind 0, which builds a new RetainedLifecycle per get, wrapped by
      // CachingProvider.of.
      this.provider = CachingProvider.of(new SingletonProvider());
   }

   @Override
   public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each call creates a new ActivityBuilder over the same parent and this holder.
      return new ActivityBuilder(parent, self);
   }

   @Override
   public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The value comes from the provider built in the constructor and is cast to Hilt's
      // interface.
      return (dagger.hilt.android.ActivityRetainedLifecycle) provider.get();
   }
}
