package app.inject;

/**
 * Calls source once, on the first get(), and returns that same instance from then on. instance
 * holds UNINITIALIZED until then.
 */
public final class LazyProvider<T> implements Provider<T>, dagger.Lazy<T> {
   public static final Object UNINITIALIZED = new Object();

   public volatile Object instance;
   public Provider<T> source;

   @Override
   @SuppressWarnings("unchecked")
   public T get() {
      Object result = instance;
      if (result == UNINITIALIZED) {
         synchronized (this) {
            result = instance;
            if (result == UNINITIALIZED) {
               result = source.get();
               instance = result;
               // The source is no longer needed once the instance is kept.
               source = null;
            }
         }
      }
      return (T) result;
   }
}
