/*
 * Builds the main screen: MainScreen gets the Hilt view model and splits the work between
 * MainContent and StateContent. MainContent wires up the photo picker, the result handlers, back
 * handling and a side-effect collector tied to the lifecycle. StateContent draws a top bar over a
 * body chosen by the current state, and LoadingPlaceholder is the spinner used for the loading
 * body. The file also holds small argument and null checks that throw on failure, and a mapper
 * from UserProfile to Profile.
 */
package app.veltenix.events

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.core.models.Gender
import app.core.models.Profile
import app.network.toMillis
import app.ui4.DocumentScreenBase
import app.ui4.ReshootsContent
import flow.collectState
import lambdas.BoundAction
import picker.PhotoPickerContract
import veltenix.ui.state.Content
import veltenix.ui.state.ContentState
import veltenix.ui.state.Empty
import veltenix.ui.state.Loading
import theme.MenuColors
import ui.photos.MainTopBar
import app.coroutine.resume.UserProfile
import viewmodel.rememberActionListener

@Composable
fun MainScreen(
    navigator: VeltenixHost,
) {
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same instance.
    val vm: ReshootsViewModel = hiltViewModel()
    val actionListener = rememberActionListener(vm)
    // This is a delegated read, so each new state value recomposes this function and passes the
    // latest ContentState down.
    val state by vm.state.collectState()
    
    MainContent(vm, navigator)
    StateContent(state = state, actionListener = actionListener)
}

@Composable
internal fun MainContent(
    vm: ReshootsViewModel,
    navigator: VeltenixHost
) {
    // remember keeps one callback object per vm across recompositions.
    val launcher = rememberLauncherForActivityResult(
        PhotoPickerContract(2),
        remember(vm) { ViewModelCallback(vm, 0) }
    )
    // Keyed on navigator and launcher, so the handler is rebuilt only when one of them changes.
    val onSideEffect = remember(navigator, launcher) { SideEffectHandler(navigator, launcher, null) }
    
    // Side effects are only collected while the screen is at least started
    val lifecycleOwner = LocalLifecycleOwner.current
    val sideEffects = vm.sideEffects
    // Keyed on Unit, so the collector starts once when MainContent enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        // repeatOnLifecycle restarts the inner block each time the lifecycle comes back to STARTED
        // and cancels it when the lifecycle drops below that state.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            sideEffects.collect { onSideEffect(it) }
        }
    }
    
    // Each result handler gets its own remembered ViewModelCallback, and the three differ only in
    // their integer argument.
    navigator.HandleVeltenixResult(remember(vm) { ViewModelCallback(vm, 1) })
    navigator.HandlePhotoResult(remember(vm) { ViewModelCallback(vm, 2) })
    navigator.HandleGalleryResult(remember(vm) { ViewModelCallback(vm, 3) })
    
    // With enabled set to false this handler does not take back presses, so the system's own back
    // behaviour applies.
    BackHandler(enabled = false, onBack = remember(vm) { BoundAction(vm, 22) })
}

@Composable
fun StateContent(
    state: ContentState,
    actionListener: (MainScreenAction) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // The top bar is drawn for every state, above whichever body the when below picks.
        MainTopBar(
            state.isPro,
            actionListener,
            Modifier.fillMaxWidth().height(64.dp)
        )
        
        // Content, Loading and Empty each pick a body; a state that matches none of them shows
        // only the top bar.
        when (state) {
            is Content -> {
                ReshootsContent(state, actionListener)
            }
            is Loading -> {
                LoadingPlaceholder()
            }
            is Empty -> {
                DocumentScreenBase(actionListener)
            }
        }
    }
}

@Composable
fun LoadingPlaceholder() {
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(28.dp)
                .align(Alignment.Center),
            color = MenuColors.accent.copy(alpha = 0.3f),
            strokeWidth = 4.dp,
            trackColor = Color.Transparent,
            strokeCap = StrokeCap.Round
        )
    }
}

/**
 * Throws IllegalArgumentException carrying message when condition is false. The message comes
 * first, before the condition.
 */
fun checkArgument(message: String?, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Throws IllegalArgumentException with no message for negative input; zero passes.
 */
fun checkNonNegative(value: Int) {
    if (value < 0) {
        throw IllegalArgumentException()
    }
}

/**
 * Throws NullPointerException with the given message when value is null, and returns normally
 * otherwise.
 */
fun checkNotNullValue(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun UserProfile.toProfile(): Profile {
    // Maps by ordinal, not by name: ordinal 1 becomes MALE, 2 becomes FEMALE, and any other
    // ordinal, including 0, becomes OTHER.
    val mappedGender = when (this.gender.ordinal) {
        1 -> Gender.MALE
        2 -> Gender.FEMALE
        else -> Gender.OTHER
    }
    // Both timestamps are converted with toMillis, and the photo URL list goes straight into
    // Profile.
    return Profile(
        profileId,
        mappedGender,
        goodPhotoUrlsList,
        createdAt.toMillis(),
        updatedAt.toMillis()
    )
}
