package app.components;

/**
 * Implemented by an activity's component, which builds the components below it.
 */
public interface ComponentManager extends dagger.hilt.android.components.ActivityComponent {
}
