package app.inject;

/**
 * A provider created before the binding it stands for, so that bindings can depend on each other
 * in a cycle. The component sets delegate once, after the providers it needs exist.
 */
public final class DelegateProvider<T> implements Provider<T> {
   public Provider<T> delegate;

   @Override
   public T get() {
      if (delegate == null) {
         throw new IllegalStateException();
      }
      return delegate.get();
   }
}
