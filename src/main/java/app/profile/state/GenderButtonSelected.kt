/*
 * Carries the gender the user picked as a profile action; equality compares that gender by
 * reference, and the hash and text come from it.
 */
package app.profile.state

import app.core.models.Gender

internal class GenderButtonSelected(
    val gender: Gender
) : ProfileAction

{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenderButtonSelected) return false
        return gender === other.gender
    }

    override fun hashCode(): Int {
        return gender.hashCode()
    }

    override fun toString(): String {
        return "GenderButtonSelected(gender=" + gender + ")"
    }
}
