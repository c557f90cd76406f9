package navigation3

/**
 * An effect of the analyze-photo flow: where to go next (faces picker, face detail, good photos,
 * paywall) or a dialog to show.
 */
interface NavigationAction
