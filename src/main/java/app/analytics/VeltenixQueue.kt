package app.analytics

import coroutines.ApplicationScope
import app.core.models.Veltenix
import veltenix.app.pages.VeltenixRepository

class VeltenixQueue(val analytics: Analytics, val veltenixRepository: VeltenixRepository, val applicationScope: ApplicationScope) {
    /**
     * Reshoots last seen as PROCESSING; VeltenixItemProcessor replaces entries by id.
     */
    val pending = ArrayList<Veltenix>()
}
