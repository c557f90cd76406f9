/*
 * Holds pending MessageUpdateState items in an array of 16 slots and passes each one, in order,
 * with target to C_2.S.
 */
package scroll

class RequestQueue {
    val pending = V.d_2(arrayOfNulls<MessageUpdateState>(16))

    suspend fun dispatchAll(target: l0.d_2?) {
        val items = pending.a
        var index = 0
        // The length is read once, so items added during dispatch are not visited.
        val len = pending.c
        if (len > 0) {
            do {
                app.ui.helpers.C_2.S(items[index] as MessageUpdateState, target)
                index = index + 1
            } while (index < len)
        }
    }
}
