package app.features;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

/**
 * The entry points of an activity's component that Hilt's view-model factories read: the keys of
 * the view models the graph builds and the builder of their component (HiltViewModelFactory), and
 * the activity's default factory (DefaultViewModelFactories).
 */
public interface FeatureEntryPoint
      extends HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
}
