package app.profile.state

/** Where the gender screen sends the user next. */
interface NavigationEvent

/** Back to the previous screen. */
object NavigateBack : NavigationEvent

/** Back to choosing the photos. */
object OpenChoosePhotos : NavigationEvent
