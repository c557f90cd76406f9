/*
 * Converts a VeltenixResponse into the Veltenix domain model and provides small Compose pieces
 * that render a result. toVeltenixResult drives the conversion. It sends each result entry to the
 * private toContent, toError or toProcessingResult helper, and it turns sizes into Size values
 * through convert. showResultContent loads a result image asynchronously. showResultOrBadPhoto
 * hands the result parcel and a debug label for the bad photo URL to
 * MaterialComponents.SwitchContent. The remaining helpers build a quoted trigger name and read one
 * half of a packed size.
 */
package app.veltenix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import app.core.models.Content
import app.core.models.Error
import app.core.models.ErrorType
import app.core.models.Lifetime
import app.core.models.NoResult
import app.core.models.Processing
import app.core.models.Veltenix
import app.core.models.VeltenixState
import app.core.models.SerializableParcel
import app.coroutine.resume.VeltenixResponse
import app.coroutine.resume.ResponseStatus
import app.face.ErrorCode
import app.face.ResultError
import app.face.ResultUrl
import app.network.TimestampUtils
import app.debugmenu.ui.DebugLabelContent
import app.cyterio.CyterioStateReducer
import coil.compose.AsyncImage
import com.google.protobuf.Duration
import components.MaterialComponents
import geometry.toRectF
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import layout.PackedSize
import layout.PackedSizeImpl

/**
 * In inspection mode, used by Compose previews, a light gray box is drawn instead of the image, so
 * no network load happens. Otherwise the preview URL is loaded, and the full image URL is used
 * when the preview URL is empty. Both branches clip to corners of 20 percent.
 */
@Composable
fun showResultContent(
    content: Content,
    modifier: Modifier
) {
    if (LocalInspectionMode.current)
        Box(
            modifier
                .clip(RoundedCornerShape(20))
                .background(Color.LightGray)
        )
    else
        AsyncImage(
            content.previewImageUrl.ifEmpty { content.imageUrl },
            "veltenix result",
            modifier.clip(RoundedCornerShape(20)),
            contentScale = ContentScale.Crop,
        )
}

@Composable
fun showResultOrBadPhoto(
    veltenixResult: SerializableParcel,
    veltenixBadPhotoUrl: String,
    modifier: Modifier = Modifier,
) {
    // The reducer is created inside remember so that the same instance survives recomposition
    // instead of being rebuilt each time.
    MaterialComponents.SwitchContent(
        serializablePairs = veltenixResult,
        modifier = modifier,
        function = remember { CyterioStateReducer(9) },
        body = {
            DebugLabelContent(veltenixBadPhotoUrl)
        }
    )
}

/**
 * For example, tableName user and triggerType INSERT give
 * room_table_modification_trigger_user_INSERT, wrapped in backtick characters.
 */
inline fun triggerTableName(tableName: String, triggerType: String) =
    "`room_table_modification_trigger_${tableName}_$triggerType`"

/**
 * Reads one 32-bit half of the packed Long. Vertical keeps the low half through toInt truncation,
 * and any other orientation shifts right by 32 to take the high half. For packedSize
 * 0x0000000A00000014, Vertical gives 20 and Horizontal gives 10. A PackedSize that is not a
 * PackedSizeImpl makes the cast throw ClassCastException.
 */
fun TempLargePositiveInteger(sizeAxes: PackedSize, orientation: Orientation): Int {
    return if (orientation == Orientation.Vertical) (sizeAxes as PackedSizeImpl).packedSize.toInt() else ((sizeAxes as PackedSizeImpl).packedSize shr 32).toInt()
}

fun VeltenixResponse.toVeltenixResult(): Veltenix {
    // Only the first processing entry gets a Processing value. When there is no processing entry,
    // indexOfFirst returns -1, which matches no index.
    val processingIndex = this.resultsList.indexOfFirst { it.hasProcessing() }
    // The first failure anywhere in the list replaces every processing entry. So [processing,
    // fail] becomes two Error values carrying that same failure.
    val errorInProcessing = this.resultsList.firstOrNull { it.hasFail() }?.fail

    return Veltenix(
        id = this.id,
        profileId = this.veltenixInputs.profileId,
        badPhotoUrl = this.veltenixInputs.badPhotoUrl,
        badPhotoSize = this.veltenixInputs.badPhotoResolution.convert(),
        status = when (this.status) {
            // Any status other than SUCCESS or IN_PROGRESS is reported as FAIL.
            ResponseStatus.SUCCESS -> VeltenixState.SUCCESS
            ResponseStatus.IN_PROGRESS -> VeltenixState.PROCESSING
            else -> VeltenixState.FAIL
        },
        lifetime = Lifetime(
            createdAt = TimestampUtils.toMillis(this.lifetime.createdAt),
            updatedAt = TimestampUtils.toMillis(this.lifetime.updatedAt),
            expiresAt = TimestampUtils.toMillis(this.lifetime.expiresAt),
        ),
        results = this.resultsList.mapIndexed { index, result ->
            when {
                result.hasSuccess() -> result.success.toContent()
                result.hasFail() -> result.fail.toError()
                // Without any failure, [success, processing, processing] yields [Content,
                // Processing, NoResult].
                result.hasProcessing() -> {
                    if (errorInProcessing != null) {
                        errorInProcessing.toError()
                    } else if (index == processingIndex) {
                        result.processing.checkInterval.toProcessingResult()
                    } else {
                        NoResult
                    }
                }

                else -> NoResult
            }
        },
        usedBoundingBox = this.veltenixInputs.faceBoundingBox.toRectF()
    )
}


/**
 * The arguments are positional, so their order must match the Content constructor: full URL, its
 * size, preview URL, preview size.
 */
private fun ResultUrl.toContent(): Content = Content(
    this.resultUrl,
    this.resolution.convert(),
    this.previewUrl,
    this.previewResolution.convert(),
)

/**
 * Only FACE_COUNT and INVALID_DATA keep their own type; every other code becomes UNKNOWN. The
 * description is passed through unchanged.
 */
private fun ResultError.toError(): Error = Error(
    this.description,
    type = when (this.error) {
        ErrorCode.FACE_COUNT -> ErrorType.FACE_COUNT
        ErrorCode.INVALID_DATA -> ErrorType.INVALID_DATA
        else -> ErrorType.UNKNOWN
    }
)

/**
 * Adds both parts as whole milliseconds, so 2 s plus 500000000 ns gives 2500. Each part is
 * truncated on its own, so any nanos below one millisecond are dropped.
 */
private fun Duration.toProcessingResult(): Processing = Processing(
    this.seconds.seconds.inWholeMilliseconds + this.nanos.nanoseconds.inWholeMilliseconds
)
