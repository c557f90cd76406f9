package app.analytics

/** The faces of a generation; the same class as user.model's UserPhotoFace. */
typealias UserPhotoFace = user.model.VeltenixGeneration
