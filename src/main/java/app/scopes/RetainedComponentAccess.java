package app.scopes;

/**
 * Entry point through which an activity reaches its retained component: the builder of the
 * activity's component and the retained lifecycle.
 */
public interface RetainedComponentAccess
      extends dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
