package app.player

import A.a_2
import android.net.Uri
import i2.B_2
import i2.s_2
import i2.t_2
import i2.u_2
import i2.v_2
import i2.w_2
import i2.y_2
import java.util.Collections

data class PlayerState(
    val videoUri: Uri,
    val placeholderUrl: String?,
    val localKey: String?,
) {
    /**
     * When localKey is null, the key falls back to the URI string, so two such states with the
     * same URI share a key.
     */
    val key: String = localKey ?: videoUri.toString()

    /**
     * Built once per instance. Listeners compare the player's current item with this value using
     * ==.
     */
    val mediaItem: y_2 = y_2(
        key,
        s_2(a_2()),
        // The last argument is the unset time value
        v_2(videoUri, null, null, Collections.emptyList(), S6.f0_2.e, -9223372036854775807L),
        u_2(t_2()),
        B_2.y,
        w_2.a
    )
    val isActive = T.d_2.B(false)
    val isReady = T.d_2.B(false)
    val isCurrentMedia = T.d_2.B(false)
    val volume: T.f0_2 = T.d_2.y(0f)
}
