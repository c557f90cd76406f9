package user.model

/** Which photos a step works on: the profile's good photos or the bad photo to fix. */
enum class PhotoProfileType {
    GOOD_PHOTO_PROFILE,
    BAD_PHOTO_FIX,
}
