package app.inject;

/**
 * A binding of the app's DI graph: get() returns the bound object.
 */
public interface Provider<T> extends dagger.internal.Provider<T> {
}
