/*
 * Install request for an immediate update, carrying the ConsumeContinuation passed as startUpdate.
 */
package app.update.ui

import app.update2.ConsumeContinuation

data class InstallImmediateUpdate(
    val startUpdate: ConsumeContinuation,
) : InstallRequest
