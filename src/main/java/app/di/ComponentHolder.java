package app.di;

/**
 * Implemented by the application-wide component (AppComponent), which App holds.
 */
public interface ComponentHolder {
}
