package app.scopes;

/**
 * The component that survives configuration changes of an activity (ServiceHolder).
 */
public interface RetainedComponent {
}
