package onboarding

/** Show the onboarding again. */
object ShowOnboarding

/** Show the help. */
object ShowHelp

/** Show the tips. */
object ShowTips

/** Show the intro. */
object ShowIntro
