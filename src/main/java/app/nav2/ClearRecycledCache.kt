/*
 * Empties the activity's recycled-cache directory by deleting it with all its contents, then
 * recreating it empty.
 */
package app.nav2

import veltenix.app.ui.MainActivity

internal class ClearRecycledCache(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        val directory = activity.appRecycledCacheDirectory.get()!!

        directory.deleteRecursively()
        directory.mkdir()
    }
}
