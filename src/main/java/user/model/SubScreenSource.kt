package user.model

/** Where the subscription (paywall) screen was opened from. */
enum class SubScreenSource {
    ONBOARDING,
    SESSION_START,
    FIRST_PROFILE_CREATING,
    PLUS_BUTTON_MAIN_SCREEN,
    GET_PRO_BUTTON_MAIN_SCREEN,
    LOCKED_CYTERIO_MAIN_SCREEN,
    PROFILE_LIST,
    ADD_ANOTHER_PROFILE,
}
