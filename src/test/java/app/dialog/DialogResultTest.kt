/*
 * Round-trips a DialogResult through a Parcel: written with writeParcelable, then read back with
 * DialogResult's class loader, its id, confirmation flag and Bundle payload must all survive.
 */
package app.dialog

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogResultTest {
    @Test
    fun resultWithPayloadCrossesAParcel() {
        val payload = Bundle().apply { putString("profileId", "p-1") }
        val result = DialogResult("remove_profile", true, payload)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(result, 0)
        // Without rewinding, reading would start where the writing stopped.
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<DialogResult>(DialogResult::class.java.classLoader)!!
        parcel.recycle()
        assertEquals("remove_profile", read.dialogId)
        assertEquals(true, read.isConfirmation)
        assertEquals("p-1", (read.parcelablePayload as Bundle).getString("profileId"))
    }
}
