package app.core.models

import android.graphics.RectF
import android.os.Parcelable
import android.util.Size
import kotlinx.parcelize.Parcelize

/**
 * One generation: the bad photo it started from, its status and lifetime, and one result per slot
 * (Content, Error, Processing or NoResult).
 */
@Parcelize
data class Veltenix(
    val id: String,
    val profileId: String,
    val badPhotoUrl: String,
    val badPhotoSize: Size,
    val results: List<SerializableParcel>,
    val status: VeltenixState,
    val lifetime: Lifetime,
    val usedBoundingBox: RectF?,
) : Parcelable

enum class VeltenixState { SUCCESS, PROCESSING, FAIL }

/** A finished result: the photo and its preview, each with its resolution. */
@Parcelize
data class Content(
    val imageUrl: String,
    val resolution: Size,
    val previewImageUrl: String,
    val previewResolution: Size,
) : SerializableParcel

/** A failed result with the server's description. */
@Parcelize
data class Error(val description: String, val type: ErrorType) : SerializableParcel

enum class ErrorType { FACE_COUNT, INVALID_DATA, UNKNOWN }

/** The result being generated now; the next check is due after checkIntervalMillis. */
@Parcelize
data class Processing(val checkIntervalMillis: Long) : SerializableParcel

/** The item a processing veltenix is working on. */
typealias ActiveItem = Processing

/** A slot with nothing to show yet. */
@Parcelize
data object NoResult : SerializableParcel
