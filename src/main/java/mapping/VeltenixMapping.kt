package mapping

import app.core.models.Veltenix
import user.model.VeltenixEvent

/** The generation as analytics reports it: its id and the index of the chosen result, if any. */
fun Veltenix.toVeltenixGeneration(resultIndex: Int?): VeltenixEvent = VeltenixEvent(id, resultIndex)
