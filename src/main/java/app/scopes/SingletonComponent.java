package app.scopes;

/**
 * The component that lives as long as the application (AppComponent). Hilt's activity managers
 * build an activity's retained component through it.
 */
public interface SingletonComponent extends dagger.hilt.components.SingletonComponent,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
