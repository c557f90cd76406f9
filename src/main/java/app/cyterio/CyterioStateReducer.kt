/*
 * Bundles many small state reducers and mappers behind one function type, and the integer kind
 * given at construction picks which one runs. Each kind casts the untyped input to the state it
 * expects, so a mismatched or null input throws at the cast. Most kinds return a copy with one
 * field changed. Kind 1 maps a result to a number, and kinds 2 and 9 pass the input through.
 */
package app.cyterio

import app.R
import app.core.models.Content
import app.core.models.Error
import app.core.models.SerializableParcel
import app.cyterio.state.AnalyticsFunction
import app.veltenix.state.VeltenixState
import choosephotos.ChoosePhotosState
import app.state.TextResource
import app.ui.settings.ErrorMessage
import app.ui.settings.SettingsState
import app.ui.settings.SuccessMessage
import veltenix.ui.state.ContentState
import app.ui.state.PrimaryContentState
import app.ui.state.SecondaryContentState

// Several small state reducers and mappers, chosen by kind
class CyterioStateReducer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // READY_TO_SAVE only when the selected result is Content, otherwise DISABLED, using
            // AnalyticsFunction values; selectedResultIndex must be within veltenixResults.
            0 -> {
                val state = input as VeltenixState
                return state.copy(
                    saveButtonState = if (state.veltenixResults[state.selectedResultIndex] is Content) {
                        AnalyticsFunction.READY_TO_SAVE
                    } else {
                        AnalyticsFunction.DISABLED
                    }
                )
            }
            // Classifies a result: Content gives 0, Error gives 1, any other parcel gives 2.
            1 -> {
                return when (input as SerializableParcel) {
                    is Content -> 0
                    is Error -> 1
                    else -> 2
                }
            }
            2 -> {
                return input
            }
            // Kinds 3 and 4 carry the same value over into a primary or a secondary content state.
            3 -> {
                val state = input as ContentState
                return PrimaryContentState(state.value)
            }
            4 -> {
                val state = input as ContentState
                return SecondaryContentState(state.value)
            }
            5 -> {
                val state = input as ChoosePhotosState
                return state.copy(message = TextResource(R.string.cyterio_photo_save_all))
            }
            6 -> {
                val state = input as ChoosePhotosState
                return state.copy(message = null)
            }
            // Gives the same result as kind 5; kind 8 likewise matches kind 6.
            7 -> {
                return (input as ChoosePhotosState).copy(message = TextResource(R.string.cyterio_photo_save_all))
            }
            8 -> {
                return (input as ChoosePhotosState).copy(message = null)
            }
            // Only the cast has an effect: the input comes back unchanged, but a
            // non-SerializableParcel throws.
            9 -> {
                return input as SerializableParcel
            }
            10 -> {
                val state = input as SettingsState
                return state.copy(isLoading = true)
            }
            11 -> {
                val state = input as SettingsState
                return state.copy(isDialogShown = true)
            }
            // Kinds 12 and 13 both close the dialog.
            12 -> {
                return (input as SettingsState).copy(isDialogShown = false)
            }
            13 -> {
                return (input as SettingsState).copy(isDialogShown = false)
            }
            14 -> {
                return (input as SettingsState).copy(message = SuccessMessage)
            }
            15 -> {
                return (input as SettingsState).copy(message = ErrorMessage)
            }
            else -> {
                // Any kind outside 0 to 15 ignores the input and returns Unit.
                return Unit
            }
        }
    }
}
