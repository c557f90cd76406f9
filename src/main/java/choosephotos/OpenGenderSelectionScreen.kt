/*
 * Effect asking to open the gender selection screen with the given intention.
 */
package choosephotos

import app.feature.veltenix.Intention

data class OpenGenderSelectionScreen(val intention: Intention) : ChoosePhotosEffect
