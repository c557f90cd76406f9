package app.profiles

/**
 * The profile list part of the choose-profile screen: loading, the loaded profiles ([Content]) or
 * a failed load.
 */
sealed interface ProfilesSection {
    object Loading : ProfilesSection

    object Error : ProfilesSection
}
