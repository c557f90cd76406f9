package app.veltenix.state

/** What a save on the results screen stores: the selected photo, or all of them. */
enum class SaveType { SAVE, SAVE_ALL }
