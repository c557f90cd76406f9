package theme

/** The tint of a top bar icon. */
enum class ButtonColor {
    Default,
    Primary,
}
