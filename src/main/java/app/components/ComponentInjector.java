package app.components;

/**
 * Implemented by an activity's component, which injects the activity's members.
 */
public interface ComponentInjector {
}
