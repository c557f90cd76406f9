package app.profile.mapping

import app.core.models.Gender
import user.model.Gender as ProfileGender

/** The chosen gender as analytics reports it on a profile. */
fun Gender.toProfileGender(): ProfileGender = when (this) {
    Gender.MALE -> ProfileGender.MALE
    Gender.FEMALE -> ProfileGender.FEMALE
    Gender.OTHER -> ProfileGender.OTHER
}
