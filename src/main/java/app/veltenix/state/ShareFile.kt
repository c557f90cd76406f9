/*
 * Carries a java.io.File as a SideEffect, compared by that file.
 */
package app.veltenix.state

import java.io.File

data class ShareFile(val file: File) : SideEffect
