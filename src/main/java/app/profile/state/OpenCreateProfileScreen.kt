/*
 * Navigation event that opens the profile-creation screen with the given request; two events are
 * equal when their requests are equal, and the hash is the request's hash.
 */
package app.profile.state

import app.nav.CreateProfileRequest

internal class OpenCreateProfileScreen(
    val intention: CreateProfileRequest
) : NavigationEvent

{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenCreateProfileScreen) return false
        if (intention != other.intention) return false
        return true
    }

    override fun hashCode(): Int {
        return intention.hashCode()
    }

    override fun toString(): String {
        return "OpenCreateProfileScreen(intention=" + intention + ")"
    }
}
