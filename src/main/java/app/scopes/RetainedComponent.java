package app.scopes;

/**
 * The component that survives configuration changes of an activity (ServiceHolder).
 */
public interface RetainedComponent extends dagger.hilt.android.components.ActivityRetainedComponent {
}
