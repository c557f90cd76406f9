/*
 * Acts as one function object whose behaviour is fixed by the integer mode given at construction.
 * Some modes configure a navigation builder and return Unit, some return an updated copy of a
 * state object, and the rest transform an Int. The caller must pass an item of the type its mode
 * expects, because every branch casts without checking and a mismatch throws ClassCastException.
 */
package app.nav

import profile.state.CreateProfileState
import app.fensaro.NullableTypedNavType
import navigation.PopUpToConfigurer
import app.navigation6.DorbeTiaScreen
import app.update.ui.MainActivityState
import app.update.ui.AppUpdateDialogContent
import app.update.ui.GooglePlayServicesUnavailableDialogContent
import app.nav3.NavGraphRegistry
import app.start.StartDestination
import app.text.TextResource
import p3.NavArgumentBuilder
import p3.PopUpToBuilder

// Navigation and state builders, the one applied is selected by [mode].
class NavigationConfigurator(
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        return when (mode) {
            // Returns a copy with the create-profile progress back at 0f; the incoming state
            // object itself is not modified.
            0 -> (item as CreateProfileState).copy(createProfileProgress = 0f)

            // Sets the argument's nav type to the shared nullable typed nav type; the builder is
            // mutated in place.
            1, 2, 3, 26 -> {
                (item as NavArgumentBuilder).type = NullableTypedNavType.navType
                Unit
            }

            // Returns the runtime class of the item; a null item throws here because of the
            // non-null assertion.
            4 -> item!!.javaClass

            5, 6, 7 -> {
                (item as PopUpToConfigurer).popUpTo(DorbeTiaScreen) {
                    // inclusive also removes DorbeTiaScreen itself from the back stack.
                    inclusive = true
                }
                Unit
            }

            // Only turns on inclusive popping for a builder that already exists; this branch picks
            // no pop target.
            8, 9, 10, 11, 12, 13, 14, 16, 18 -> {
                (item as PopUpToBuilder).inclusive = true
                Unit
            }

            15 -> {
                (item as PopUpToConfigurer).popUpTo(NavGraphRegistry.root) {
                    inclusive = true
                }
                Unit
            }

            17 -> {
                (item as PopUpToConfigurer).popUpTo(StartDestination) {
                    inclusive = true
                }
                Unit
            }

            // Modes that accept any item, including null, and do nothing.
            19, 27 -> Unit

            // Fills all four update-dialog texts from fixed string resource ids.
            20 -> (item as MainActivityState).copy(
                appUpdateDialogContent = AppUpdateDialogContent(
                    TextResource(2131821048),
                    TextResource(2131820590),
                    TextResource(2131820790),
                    TextResource(2131821047)
                )
            )

            // Both modes close the update dialog by clearing its content.
            21, 22 -> (item as MainActivityState).copy(appUpdateDialogContent = null)

            23 -> {
                val state = item as MainActivityState
                // When there is no notification state, the safe call keeps it null instead of
                // dismissing anything.
                state.copy(appUpdateNotificationState = state.appUpdateNotificationState?.dismissed())
            }

            24 -> (item as MainActivityState).copy(appUpdateNotificationState = null)

            25 -> (item as MainActivityState).copy(
                googlePlayServicesUnavailableDialogContent = GooglePlayServicesUnavailableDialogContent(
                    title = TextResource(2131820708),
                    message = TextResource(2131820707),
                    ok = TextResource(2131820709),
                )
            )

            // Negates the Int, so 5 becomes -5; any mode not listed returns the Int unchanged.
            28 -> -(item as Int)

            else -> item as Int
        }
    }
}
