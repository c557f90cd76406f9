package app.ui.settings

/** The profiles part of the settings screen: loading, loaded (Content) or failed. */
sealed interface ProfilesSection {
    data object Loading : ProfilesSection

    data object Failed : ProfilesSection
}
