package app.scopes;

/**
 * The component that lives as long as the application (AppComponent).
 */
public interface SingletonComponent {
}
