package app.inject;

/**
 * Scopes a binding: the provider returned by of() builds its object once and keeps it.
 */
public final class CachingProvider {
   private CachingProvider() {
   }

   public static <T> Provider<T> of(Provider<T> source) {
      if (source instanceof LazyProvider) {
         return source;
      }
      LazyProvider<T> lazy = new LazyProvider<>();
      lazy.instance = LazyProvider.UNINITIALIZED;
      lazy.source = source;
      return lazy;
   }
}
