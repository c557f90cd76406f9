/*
 * Builds the Compose UI for a form screen and a photo-picking screen. formScreen reads the
 * FormViewModel state and passes it to formContent, which only forwards user input to the view
 * model as FormAction values. bindNavigation runs alongside it and routes one-off view-model
 * events, photo and option results, and back presses. content draws the photo-picking state on its
 * own and reports input through ChoosePhotosAction callbacks.
 */
package app.ui.main

import androidx.compose.ui.platform.ClipboardManager as t0_2
import androidx.compose.ui.platform.LocalClipboardManager
import android.content.Context
import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import choosephotos.ChoosePhotosAction
import choosephotos.ChoosePhotosState
import choosephotos.PhotosHeader
import choosephotos.photoGridItems
import common.TopBar
import common.handleGoBack
import components.AppSnackbarHost
import components.LoadingOverlay
import components.PrimaryButton
import form.DeleteSection
import form.DetailsSection
import form.FormAction
import form.FormEvent
import form.FormIntro
import form.FormNavigator
import form.FormViewModel
import form.OnOptionResult
import form.OnPhotosResult
import form.OptionsSection
import form.handleFormEvent
import formstate.FormUiState
import photos.PhotoStatus
import snackbar.SnackbarState
import uistate.OverlayState
import uistate.TextRes
import uistate.TopBarState
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding

@JvmField
var cachedFlag: Boolean? = null

@Composable
fun preview() {
}

@Composable
private fun bindNavigation(
  context: Context,
  navigator: FormNavigator,
  viewModel: FormViewModel,
  backDispatcher: t0_2?,
  onClickSpec: SnackbarState,
) {
  // Each event is handed to handleFormEvent with the snackbar state, the clipboard manager, the
  // context and the navigator.
  val onResult: suspend (FormEvent) -> Unit = { event ->
    handleFormEvent(event, onClickSpec, backDispatcher, context, navigator)
  }

  // Collects one-off events while the screen is at least started
  val events = viewModel.events
  val lifecycleOwner = LocalLifecycleOwner.current
  val minActiveState = Lifecycle.State.STARTED
  // The Unit key launches this effect once when the composable enters composition, and
  // recomposition does not restart it. repeatOnLifecycle cancels collection whenever the lifecycle
  // drops below STARTED and starts it again on return, so events are never handled while the
  // screen is stopped.
  LaunchedEffect(Unit) {
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
      events.collect { onResult(it) }
    }
  }

  // Results returned by the photo and option destinations go straight back to the view model.
  navigator.OnPhotosResult { viewModel.onPhotosResult(it) }

  navigator.OnOptionResult { viewModel.onOptionResult(it) }

  // System back is routed to the view model rather than popping directly.
  handleGoBack(false, onBackPressed = { viewModel.onBack() })
}

@Composable
private fun header(state: ChoosePhotosState, function: (ChoosePhotosAction) -> Unit) {
  // The 96dp bottom padding lets the last grid row scroll clear of the button that content draws
  // over the bottom of the screen.
  LazyVerticalGrid(
    columns = GridCells.Fixed(3),
    modifier = Modifier.fillMaxWidth(),
    contentPadding = PaddingValues(start = 24.dp, top = 20.dp, end = 20.dp, bottom = 96.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    photoGridItems(state, function)
  }
}

@Composable
fun content(state: ChoosePhotosState, actionListener: (ChoosePhotosAction) -> Unit) {
  // Only locations with status NEW are counted; for example, five locations of which two are NEW
  // give 2.
  val newCount = state.locations.count { it.status == PhotoStatus.NEW }

  Box(Modifier.fillMaxSize()) {
    Column(Modifier.fillMaxWidth().systemBarsPadding()) {
      // With no top bar state, the header sits directly under the system bar padding.
      state.topBar?.let { topBar ->
        TopBar(
          Modifier.fillMaxWidth(),
          { actionListener(ChoosePhotosAction.Back) },
          { actionListener(ChoosePhotosAction.TopBarAction(it)) },
          topBar,
        )
      }

      PhotosHeader(
        state.locations,
        newCount,
        state.title,
        state.minCount,
        state.maxCount,
        Modifier.fillMaxWidth().padding(top = 12.dp),
      )

      header(state, actionListener)
    }

    // The button is declared after the Column inside the Box, so it is drawn over the grid, pinned
    // to the bottom.
    PrimaryButton(
      text = state.buttonText,
      onClick = { actionListener(ChoosePhotosAction.Continue) },
      modifier =
        Modifier.navigationBarsPadding()
          .padding(start = 44.dp, end = 44.dp, bottom = 24.dp)
          .fillMaxWidth()
          .align(Alignment.BottomCenter),
      enabled = state.isButtonEnabled,
    )

    // The overlay is declared last, so it covers both the list and the button.
    state.overlay?.let { LoadingOverlay(it, Modifier.fillMaxSize()) }
  }
}

@Composable
fun formScreen(navigator: FormNavigator, viewModel: FormViewModel = hiltViewModel()) {
  // The clipboard manager from composition is what gets passed on as backDispatcher.
  val backDispatcher = LocalClipboardManager.current
  val state by viewModel.uiState.collectAsStateWithLifecycle()
  val onAction = viewModel::onAction
  val context = LocalContext.current
  // remember keeps one SnackbarState across recompositions, and both the event handler and the
  // snackbar host use it.
  val snackbarState = remember { SnackbarState() }

  // Both calls read the same state on each recomposition, so navigation handling stays active
  // while the content is shown.
  bindNavigation(context, navigator, viewModel, backDispatcher, snackbarState)
  formContent(state, onAction, snackbarState)
}

@Composable
private fun formContent(
  state: FormUiState,
  actionListener: (FormAction) -> Unit,
  snackbarState: SnackbarState,
) {
  Box(Modifier.fillMaxSize().navigationBarsPadding()) {
    // The 64dp top padding leaves room for the TopBar, which is declared later in the Box and
    // drawn over the scrolling column.
    Column(
      Modifier.fillMaxSize().verticalScroll(rememberScrollState()).statusBarsPadding()
        .padding(top = 64.dp, bottom = 16.dp)
    ) {
      // The intro and its spacer appear only when the form is not in editing mode.
      if (!state.isEditing) {
        FormIntro(Modifier.padding(horizontal = 16.dp)) { actionListener(FormAction.Intro(it)) }
        Spacer(Modifier.height(40.dp))
      }

      // The photos block gets the editing flag and wraps its output in FormAction.Photos.
      b_2.c(
        state.photos,
        state.isEditing,
        { actionListener(FormAction.Photos(it)) },
        Modifier.padding(horizontal = 16.dp),
      )
      Spacer(Modifier.height(40.dp))

      OptionsSection(
        state.selectedOption,
        state.options,
        { actionListener(FormAction.Option(it)) },
        Modifier.padding(horizontal = 16.dp),
      )
      Spacer(Modifier.height(40.dp))

      DetailsSection(Modifier.padding(horizontal = 16.dp)) { actionListener(FormAction.Details(it)) }

      // The spacer is inside the condition so that no gap is left when deletion is not offered.
      if (state.canDelete) {
        Spacer(Modifier.height(40.dp))
        DeleteSection(Modifier.padding(horizontal = 16.dp)) { actionListener(FormAction.Delete(it)) }
      }

      Spacer(Modifier.navigationBarsPadding().height(16.dp))
    }

    TopBar(
      modifier = Modifier.statusBarsPadding().fillMaxWidth(),
      onNavigationClick = { actionListener(FormAction.Back) },
      state = TopBarState(true, TextRes(2131821044)),
    )

    if (state.isLoading) {
      // The overlay carries an empty message and a 0.3 background alpha, so the form stays visible
      // beneath it while loading.
      LoadingOverlay(OverlayState.Loading(""), Modifier.fillMaxSize(), backgroundAlpha = 0.3f)
    }

    // The snackbar host is declared last, so snackbars appear above the loading overlay.
    AppSnackbarHost(snackbarState, Modifier.fillMaxWidth().align(Alignment.BottomCenter), null)
  }
}
