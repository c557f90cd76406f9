package profile.state

/** A one-off effect of profile creation: a navigation or an error dialog. */
interface ProfileEffect

/** Back to the previous screen. */
object NavigateBack : ProfileEffect

/** On to the reshoots of the new profile. */
object OpenReshootsScreen : ProfileEffect

/** Back to the start of onboarding, choosing the photos. */
object OpenOnboarding : ProfileEffect
