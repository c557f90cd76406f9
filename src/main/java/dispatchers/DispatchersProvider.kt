package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app runs its work on; tests may hand in others. */
interface DispatchersProvider {
    /** Where repositories do their blocking work (disk, network). */
    val dispatcher: CoroutineDispatcher

    val io: CoroutineDispatcher

    val IO: CoroutineDispatcher get() = io

    val main: CoroutineDispatcher

    val default: CoroutineDispatcher
}

/** The app's dispatchers: kotlinx's IO, Main and Default. */
class AppDispatchers : DispatchersProvider {
    override val dispatcher: CoroutineDispatcher get() = Dispatchers.IO

    override val io: CoroutineDispatcher get() = Dispatchers.IO

    override val main: CoroutineDispatcher get() = Dispatchers.Main

    override val default: CoroutineDispatcher get() = Dispatchers.Default
}
