package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * The builders Hilt's managers and view-model factory call, one per component below the app's
 * graph: an activity's retained component (ServiceHolder), the activity's component
 * (FlagsComponent) and a view model's component (AppModule).
 */
class RetainedComponentBuilder(private val component: AppComponent) : ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    override fun build(): ActivityRetainedComponent = ServiceHolder(component)
}

class ActivityBuilder(
    private val component: AppComponent,
    private val retained: ServiceHolder
) : ActivityComponentBuilder {
    override fun activity(activity: Activity): ActivityComponentBuilder = this

    override fun build(): ActivityComponent = FlagsComponent(component, retained)
}

/** Hilt's view-model factory sets the view model's SavedStateHandle, then builds its component. */
class ViewModelBuilder(
    private val component: AppComponent,
    private val retained: ServiceHolder
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): ViewModelComponent = AppModule(component, retained, savedStateHandle!!)
}
