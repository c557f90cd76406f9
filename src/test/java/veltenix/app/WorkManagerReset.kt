package veltenix.app

import androidx.work.impl.WorkManagerImpl

/**
 * Forgets the process's WorkManager, so the next initialization builds one for this test's
 * Application (its connectivity, its database). WorkManager keeps its instance in static fields
 * that outlive Robolectric's Application of each test.
 */
fun resetWorkManager() {
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}
