package onboarding.model

/** How an onboarding subpage draws its button: filled, or filled with a border (with an icon). */
enum class ButtonStyle {
  PRIMARY,
  PRIMARY_BORDERED,
}
