package app.components;

/**
 * Implemented by an activity's component, which builds the components below it.
 */
public interface ComponentManager {
}
