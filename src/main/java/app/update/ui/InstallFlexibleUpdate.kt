/*
 * Install request for a flexible update, carrying the ConsumeContinuation passed as startUpdate.
 */
package app.update.ui

import app.update2.ConsumeContinuation

data class InstallFlexibleUpdate(
    val startUpdate: ConsumeContinuation,
) : InstallRequest
