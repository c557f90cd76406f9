package veltenix.app.pages

import app.core.models.Profile

/** The order of the repository's cached profiles. Kind 2: oldest created first. */
class ItemsContinuation(val kind: Int) : Comparator<Profile> {
    override fun compare(a: Profile, b: Profile): Int = when (kind) {
        2 -> a.createdAt.compareTo(b.createdAt)
        else -> throw IllegalArgumentException("Unknown order kind $kind")
    }
}
