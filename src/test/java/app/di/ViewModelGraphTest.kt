package app.di

import androidx.lifecycle.ViewModelProvider
import app.onboarding.OnboardingViewModel
import backend.BackendStandIn
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import veltenix.app.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class ViewModelGraphTest {
    @Test
    fun theActivitysViewModelsComeFromTheGraph() = BackendStandIn.start().use {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The activity's factory is Hilt's: the retained component, then the view model's
        // component (AppModule), whose map builds the view model (id 16).
        val viewModel = ViewModelProvider(first)[OnboardingViewModel::class.java]
        assertSame(viewModel, ViewModelProvider(first)[OnboardingViewModel::class.java])
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotSame(viewModel, ViewModelProvider(second)[OnboardingViewModel::class.java])
    }
}
