package app.di;

import app.inject.CachingProvider;
import app.inject.Provider;

/**
 * Creates the scoped bindings of AppComponent: the provider builds the object of its tag once,
 * through ComponentProvider, and keeps it for the life of the component.
 */
public final class HashCombiner {
   private HashCombiner() {
   }

   public static Provider create(AppComponent component, int tag) {
      return CachingProvider.of(new ComponentProvider(component, tag));
   }
}
