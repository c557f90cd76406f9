/*
 * Provides a base class whose instances identify themselves by their simple class name, plus
 * shared building blocks for document screens. These are a centered connection-error panel with a
 * retry button, a lazy list that lays out either vertically or horizontally, and a mapping from
 * consent records to legal-document models. The composables keep no state of their own apart from
 * the animation state they remember. Callers supply the list state, the fling behavior and the
 * action callback. The consent mapping drops consent types that have no matching topic by
 * returning null.
 */
package app.ui4

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.consent2.ConsentRecord
import app.consent2.ConsentType
import app.core.models.ConsentTopic
import app.core.models.Legal
import theme.AppColors
import veltenix.app.R
import app.time.toEpochTime
import kotlin.math.min

abstract class DocumentScreenBase {
    // Variant tag; 0 makes toString and hashCode use the simple class name.
    @JvmField
    val kind: Int = 0

    /**
     * Hashes the simple class name, so every instance of one subclass shares a hash code; any
     * other kind falls back to identity hashing.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // The !! throws NullPointerException when the class has no simple name, as for an
        // anonymous object, so subclasses must be named classes.
        0 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {
        /**
         * Renders a full-screen, centered error panel; the only action it sends is Retry, when the
         * button is tapped, and what retrying means is left to the listener.
         */
        @Composable
        @JvmStatic
        fun ConnectionErrorContent(
            actionListener: (ConnectionErrorAction) -> Unit
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {

                // Width is the smaller of 380dp and the screen width minus 32dp: a 360dp screen
                // gives 328dp, leaving 16dp on each side, while a 480dp screen is capped at 380dp.
                Column(
                    modifier = Modifier.width(
                        min(380f, LocalConfiguration.current.screenWidthDp.toFloat() - 32).dp
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Loads the animation from the app assets; the composition stays null until
                    // loading finishes, so the animation area starts out empty.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.Asset("animations/connection_error.json")
                    )
                    // With default arguments the animation plays once and then stops on its last
                    // frame.
                    val progress by animateLottieCompositionAsState(composition)
                    // Progress is passed as a lambda so that the current frame is read while
                    // drawing, instead of recomposing the whole column on every frame.
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier.size(width = 284.dp, height = 192.dp)
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.connection_error),
                        style = TextStyle(
                            color = AppColors.TitleText,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 28.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.connection_error_desc),
                        style = TextStyle(
                            color = AppColors.BodyText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp
                        )
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // The button spans the column width, so it follows the 328dp or 380dp limit
                    // worked out above.
                    Button(
                        onClick = { actionListener(ConnectionErrorAction.Retry) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(48.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.dialog_try_again),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        )
                    }

                }
            }
        }

        /**
         * Null alignment and arrangement arguments fall back to Top and Start for a column, and to
         * Start and Top for a row; the pair meant for the other orientation is ignored.
         */
        @Composable
        @JvmStatic
        fun DocumentList(
            modifier: Modifier,
            pagerState: LazyListState,
            contentPadding: PaddingValues,
            reverseLayout: Boolean,
            isVertical: Boolean,
            snapFling: FlingBehavior,
            userScrollEnabled: Boolean,
            beyondBoundsItemCount: Int,
            horizontalAlignment: Alignment.Horizontal? = null,
            verticalArrangement: Arrangement.Vertical? = null,
            verticalAlignment: Alignment.Vertical? = null,
            horizontalArrangement: Arrangement.Horizontal? = null,
            content: LazyListScope.() -> Unit
        ) {
            // The same pagerState drives the items, semantics, measuring and scrolling; the
            // orientation follows isVertical.
            if (isVertical) {
                // Arguments are positional, so they must keep the library's parameter order:
                // state, padding, reverse flag, arrangement, alignment, fling behavior, scroll
                // flag, then content.
                LazyColumn(
                    modifier, pagerState, contentPadding, reverseLayout,
                    verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start,
                    snapFling, userScrollEnabled, content
                )
            } else {
                LazyRow(
                    modifier, pagerState, contentPadding, reverseLayout,
                    horizontalArrangement ?: Arrangement.Start, verticalAlignment ?: Alignment.Top,
                    snapFling, userScrollEnabled, content
                )
            }
        }

        @JvmStatic
        fun ConsentRecord.toLegalDocument(): Legal? {
            // The return null inside the when exits the whole function, so any consent type other
            // than these three yields no document rather than a default topic.
            val topic = when (type) {
                ConsentType.CONSENT_TYPE_PRIVACY_POLICY -> ConsentTopic.PRIVACY_POLICY
                ConsentType.CONSENT_TYPE_TERMS_AND_CONDITIONS -> ConsentTopic.TERMS_AND_CONDITIONS
                ConsentType.CONSENT_TYPE_PRIVACY_POLICY_EMBEDDINGS -> ConsentTopic.PRIVACY_POLICY_EMBEDDINGS
                else -> return null
            }
            // The record's URL and version are passed through unchanged; isGiven is true only when
            // givenAt converts to an epoch time above zero, so a zero or negative value reads as
            // not yet given.
            return Legal(
                type = topic,
                documentUrl = documentUrl,
                version = version,
                isGiven = givenAt.toEpochTime() > 0L
            )
        }
    }
}
