/*
 * Maps the list given at construction onto one of four screen states, chosen by mode. Each branch
 * casts both the state and the items to the types that mode expects and returns a copy with only
 * the listed fields replaced. An unknown mode falls through to the settings state, so a mismatched
 * mode fails with a cast error rather than being skipped.
 */
package app.nav

import profile.state.CreateProfileState
import profile.state.UserPhoto
import app.billing2.PurchaseDetails
import app.core.models.Profile
import app.ui.settings.SettingsState
import app.profiles.ChooseProfileState
import app.ui.chooseprofile.Content
import app.profiles.SelectableProfile
import app.subscription.ActiveSection
import app.subscription.EmptySection
import app.subscription.InactiveSection
import app.subscription.SectionHolder

// Applies [items] to the state type selected by [mode].
class StateMapper(
    private val mode: Int,
    private val items: List<Any?>
) : (Any?) -> Any {
    override fun invoke(state: Any?): Any {
        return when (mode) {
            // The items are cast unchecked, so a list of another element type fails only when it
            // is read later.
            0 -> (state as CreateProfileState).copy(
                goodUserPhotos = items as List<UserPhoto>,
            )

            1 -> {
                // Only the first item is read; an empty list gives null, which becomes
                // EmptySection.
                val purchaseDetails = items.firstOrNull() as PurchaseDetails?
                (state as SectionHolder).copy(
                    subscription = when {
                        purchaseDetails == null -> EmptySection
                        // Active purchases keep their active info and the rest keep their inactive
                        // info; the two never mix.
                        purchaseDetails.isActive -> ActiveSection(purchaseDetails.activeInfo)
                        else -> InactiveSection(purchaseDetails.inactiveInfo)
                    }
                )
            }

            2 -> (state as ChooseProfileState).copy(
                profilesSection = Content(
                    (items as List<Profile>).map {
                        // Every profile starts unselected, and the action button is disabled
                        // together with it.
                        SelectableProfile(
                            profile = it,
                            selected = false
                        )
                    }
                ),
                isActionButtonEnabled = false
            )

            else -> (state as SettingsState).copy(
                profilesSection = app.ui.settings.Content(
                    items,
                ),
            )
        }
    }
}
