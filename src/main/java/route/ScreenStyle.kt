package route

/**
 * How a destination is shown by the nav host.
 */
interface ScreenStyle

object ScreenStyles {
    /**
     * A full-screen destination with the host's default transitions.
     */
    object Default : ScreenStyle

    /**
     * Shown in a dialog window over the current screen.
     */
    object Dialog : ScreenStyle
}
