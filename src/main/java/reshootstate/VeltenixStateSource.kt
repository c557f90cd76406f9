package reshootstate

import veltenix.app.pages.VeltenixRepository

/** The generations the user properties read (tag 34); the graph sets its repository. */
class VeltenixStateSource {
    lateinit var veltenixRepository: VeltenixRepository
}
