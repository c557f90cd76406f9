/*
 * Turns a constructor-fixed target and integer case into many unrelated callbacks behind one
 * Function1 type, casting the argument and the target to whatever that case needs. Some cases
 * forward a wrapped result, action or event to a view model, some build a new immutable state from
 * the old one, some set up a popUpTo against the root navigation graph, and some write a setter or
 * flag. Side-effect cases return Unit, while state-building cases return the new state for the
 * caller to keep. A caseIndex paired with the wrong argument or target type fails with
 * ClassCastException at the first cast.
 */
package app.nav

import android.support.v4.media.session.CardHelper
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.cache.JournalCache
import app.callbacks.PlaybackItem
import app.core.models.Content
import app.core.models.Face
import app.core.models.Gender
import app.core.models.Veltenix
import app.dialog.DialogResult
import app.feature.veltenix.CreateProfileViewModel
import app.input.InputValue
import app.navigation.NavigationController
import app.navigation.bindings.DialogNavRouter
import app.navigation.bindings.NavControllerBinder
import app.navigation.bindings.NavControllerDialogRouter
import app.navigation.bindings.PaywallNavigationHost
import app.navigation.graph.findRootNavGraph
import app.onboarding.OnboardingViewModel
import onboarding.model.ButtonData
import app.onboarding.state.OnboardingActionLoginFailure
import app.onboarding.state.PermissionToggleEvent
import app.paywall.PaywallViewModel
import profile.state.DialogResultReceived
import app.profile.state.GenderState
import app.profile.state.PaywallResultReturned
import app.profiles.DialogResultReturned
import app.veltenix.state.VeltenixScreenState
import app.veltenix.state.SaveState
import app.screen.ScreenViewModel
import app.screen.action.ScreenAction
import app.screens3.ChooseProfileViewModel
import app.state.BooleanState
import app.state.FloatState
import app.transitions.TransitionFactory
import app.transitions.TransitionProvider
import configlist.DebugMenuConfigViewModel
import app.ui.DebugMenuEditConfigViewModel
import app.ui.config.ConfigAction
import app.ui.editor.ComposableScope
import app.ui.editor.EditAction
import app.uploadflow.UploadFlowViewModel
import app.uploadflow.state.FaceSelectionState
import app.uploadflow.state.SelectableFace
import app.uploadflow.state.UploadPaywallResult
import navigation.PopUpToConfigurer
import purchase.ItemEvent
import purchase.PaywallDialogResult
import purchase.PaywallResult
import purchase.PaywallState

// One callback class for many call sites; caseIndex picks the behaviour applied to target.
class SwitchFunction1(
    private val target: Any,
    private val caseIndex: Int
) : Function1<Any, Any> {

    /**
     * Any caseIndex outside 0 to 25, including negative values, lands in the else branch, which
     * requires a VeltenixScreenState argument and a Veltenix target.
     */
    override fun invoke(o: Any): Any = when (caseIndex) {
        0 -> {
            // The raw DialogResult is wrapped in DialogResultReceived so the target gets a typed
            // action, not the bare result.
            val result = o as DialogResult
            (target as RefreshPurchasesContinuation).onAction(
                DialogResultReceived(result)
            )
            // Unit is returned explicitly so the branch yields a non-null Any, as Function1<Any,
            // Any> requires.
            Unit
        }

        1 -> {
            val result = o as PaywallResult
            (target as CreateProfileViewModel).onAction(
                PaywallResultReturned(result)
            )
            Unit
        }

        2 -> {
            val state = o as GenderState
            // The state is rebuilt, not copied: gender comes from the target, isContinueEnabled is
            // forced to true whatever it was before, and the photo URIs and toolbar state carry
            // over.
            GenderState(
                gender = target as Gender,
                goodPhotoUris = state.goodPhotoUris,
                isContinueEnabled = true,
                toolbarState = state.toolbarState
            )
        }

        3 -> {
            val data = o as PopUpToConfigurer
            // Cases 3 to 6 match except for the target type that supplies navController and the
            // number passed to ProductsQueryBlock; each pops up to the root graph of that
            // controller.
            data.popUpTo(
                (target as PaywallNavigationHost).navController
                    .findRootNavGraph(),
                ProductsQueryBlock(11)
            )
            Unit
        }

        4 -> {
            val data = o as PopUpToConfigurer
            data.popUpTo(
                (target as NavControllerBinder).navController
                    .findRootNavGraph(),
                ProductsQueryBlock(12)
            )
            Unit
        }

        5 -> {
            val data = o as PopUpToConfigurer
            data.popUpTo(
                (target as NavControllerDialogRouter).navController
                    .findRootNavGraph(),
                ProductsQueryBlock(13)
            )
            Unit
        }

        6 -> {
            val data = o as PopUpToConfigurer
            data.popUpTo(
                (target as DialogNavRouter).navController
                    .findRootNavGraph(),
                ProductsQueryBlock(14)
            )
            Unit
        }

        7 -> {
            // Unlike the forwarding cases, 7 and 8 return what the provider or factory builds for
            // the scope rather than Unit.
            val scope = o as ComposableScope
            (target as TransitionProvider).provide(scope)
        }

        8 -> {
            val scope = o as ComposableScope
            (target as TransitionFactory).create(scope)
        }

        9 -> {
            // The scope is only type-checked and not used; the branch returns a new PlaybackItem
            // built from the controller with 5 as its second argument.
            o as DisposableEffectScope
            PlaybackItem(target as NavigationController, 5)
        }

        10 -> {
            val action = o as EditAction
            (target as DebugMenuEditConfigViewModel).onAction(action)
            Unit
        }

        11 -> {
            val action = o as ConfigAction
            (target as DebugMenuConfigViewModel).onAction(action)
            Unit
        }

        12 -> {
            // The keyboard scope is only type-checked; any keyboard action routed here simply
            // clears focus.
            o as KeyboardActionScope
            (target as FocusManager).clearFocus()
            Unit
        }

        13 -> {
            val action = o as ScreenAction
            (target as ScreenViewModel).onAction(action)
            Unit
        }

        14 -> {
            val value = o as InputValue
            (target as BooleanState).setValue(value)
            Unit
        }

        15 -> {
            // Here the target is itself a function, called through an unchecked cast with the
            // boolean wrapped in PermissionToggleEvent.
            val enabled = o as Boolean
            (target as Function1<Any?, Any>).invoke(
                PermissionToggleEvent(enabled)
            )
            Unit
        }

        16 -> {
            val result = o as DialogResult
            (target as OnboardingViewModel).onEvent(
                OnboardingActionLoginFailure(result)
            )
            Unit
        }

        // The argument is ignored, and the captured ButtonData is returned unchanged on every
        // call.
        17 -> target as ButtonData

        18 -> {
            val value = o as Float
            (target as FloatState).setFloatValue(value)
            Unit
        }

        19 -> {
            val result = o as DialogResult
            (target as PaywallViewModel).onIntent(
                PaywallDialogResult(result)
            )
            Unit
        }

        20 -> {
            val state = o as PaywallState
            // Each item is selected only if its id equals the event id. For example, ids a, b, c
            // with event b give false, true, false. If no id matches, every item ends unselected;
            // if ids repeat, every match is selected.
            state.copy(
                items = state.items.map { item ->
                    item.copy(
                        isSelected = item.id == (target as ItemEvent).id
                    )
                }
            )
        }

        21 -> {
            // Fills accessibility semantics: the target string becomes the content description and
            // the node is reported as an image.
            val args = o as SemanticsPropertyReceiver
            args.contentDescription = target as String
            args.role = Role.Image
            Unit
        }

        22 -> {
            val result = o as PaywallResult
            (target as UploadFlowViewModel).onAction(
                UploadPaywallResult(result)
            )
            Unit
        }

        23 -> {
            val state = o as FaceSelectionState
            // Arguments are positional, so their order must follow the FaceSelectionState
            // constructor. A face is selected only when it equals the target Face, and the fourth
            // argument is always true.
            FaceSelectionState(
                state.badPhotoUri,
                state.generationCount,
                state.selectableFaces.map { item ->
                    SelectableFace(
                        face = item.face,
                        isSelected = (target as Face) == item.face
                    )
                },
                true,
                state.previewImageUrl,
                state.continueButtonText
            )
        }

        24 -> {
            // Any IOException passed in only sets the cache's hasJournalErrors flag; the exception
            // itself is not kept.
            o as java.io.IOException
            (target as JournalCache).hasJournalErrors = true
            Unit
        }

        25 -> {
            val result = o as DialogResult
            (target as ChooseProfileViewModel).onAction(
                DialogResultReturned(result)
            )
            Unit
        }

        else -> {
            // Merges freshly fetched Veltenix results into the screen state, leaving other fields
            // as copy() keeps them.
            val state = o as VeltenixScreenState
            val veltenix = target as Veltenix
            val updatedFaces = veltenix.results
            val currentSaveState = state.saveState

            state.copy(
                results = updatedFaces,
                saveState = if (currentSaveState != SaveState.IN_PROGRESS) {
                    // IN_PROGRESS is kept so that an update arriving mid-save does not reset it.
                    // Otherwise the state follows the selected result: with selectedIndex 1 and a
                    // Content at index 1, DISABLED becomes READY_TO_SAVE. selectedIndex must be
                    // within results or the lookup throws.
                    if (updatedFaces[state.selectedIndex] is Content) SaveState.READY_TO_SAVE else SaveState.DISABLED
                } else {
                    SaveState.IN_PROGRESS
                },
                progressText = CardHelper.progressText(veltenix),
                statusText = CardHelper.statusText(veltenix),
                isSelectedResultContent = updatedFaces[state.selectedIndex] is Content
            )
        }
    }
}
