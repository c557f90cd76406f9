package app.analytics

import app.core.models.Veltenix
import user.model.VeltenixEvent

/** Builds the analytics description of the veltenix a screen shows. */
object InputParamsParser {
    /** The veltenix, with the index of the result selected on screen (null: none). */
    fun cyterioParams(veltenix: Veltenix, selectedIndex: Int?): VeltenixEvent =
        VeltenixEvent(veltenix.id, selectedIndex)
}
