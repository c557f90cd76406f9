package app.analytics

import coroutines.ApplicationScope
import app.core.models.Veltenix
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import veltenix.app.pages.VeltenixRepository

class VeltenixQueue(val analytics: Analytics, val veltenixRepository: VeltenixRepository, val applicationScope: ApplicationScope) {
    /**
     * Reshoots last seen as PROCESSING; VeltenixItemProcessor replaces entries by id.
     */
    val pending = ArrayList<Veltenix>()

    /**
     * Follows the repository's veltenix updates for the life of the process (AppStartupAction
     * starts it) and tracks each generation's progress through VeltenixItemProcessor.
     */
    fun start() {
        val processor = VeltenixItemProcessor(this)
        veltenixRepository.updates.onEach { processor.process(it) }.launchIn(applicationScope)
    }
}
