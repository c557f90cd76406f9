package app.gallery

/** The name the DI graph gives [app.media.MediaContentSaver]. */
typealias ImageSaver = app.media.MediaContentSaver
