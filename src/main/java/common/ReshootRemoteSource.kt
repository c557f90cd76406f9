/*
 * Maps the app's profile and veltenix operations onto one gRPC stub over the given channel. Every
 * call first suspends until `networkChecker` reports a network. It then builds a protobuf request,
 * sends it with empty metadata and converts the response through the private mappers at the end of
 * the class. Create, edit, list and fetch calls let failures propagate, while the two removals
 * return them as a `Result`.
 */
package common

import android.graphics.RectF
import android.util.Size
import app.core.models.Content
import app.core.models.Error
import app.core.models.ErrorType
import app.core.models.Gender
import app.core.models.Lifetime
import app.core.models.NoResult
import app.core.models.Processing
import app.core.models.Profile
import app.core.models.Veltenix
import app.core.models.VeltenixState
import app.coroutine.resume.EmptyMessage
import app.coroutine.resume.EmptyRequest
import app.coroutine.resume.PhotoPreferences
import app.coroutine.resume.ProfileId
import app.coroutine.resume.ProfileIdMessage
import app.coroutine.resume.ProfilePhotos
import app.coroutine.resume.ResultStatus
import app.coroutine.resume.TaskId
import app.coroutine.resume.UserProfile
import app.coroutine.resume.VeltenixInputs
import app.coroutine.resume.VeltenixRequestBody
import app.coroutine.resume.VeltenixResponse
import app.face.BoundingBox
import app.face.ErrorCode
import app.face.ErrorInfo
import app.face.PointF
import app.face.Size2
import app.network.NetworkChecker
import app.network.toMillis
import app.rpc.stubs.VeltenixCoroutineStub
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata

/**
 * The profiles and veltenixes of the backend's veltenix service (VeltenixRepository's data
 * source): each call waits for the network, sends one request through the stub and maps the
 * answer to the app's models.
 */
class ReshootRemoteSource(
    private val networkChecker: NetworkChecker,
    channel: Channel,
) {
    /**
     * One stub is built per source and shared by all calls.
     */
    private val stub = VeltenixCoroutineStub(channel, CallOptions.DEFAULT, 1)

    /** Creates a profile from the uploaded photo URLs. */
    suspend fun addItems(urlList: List<String>, gender: Gender): Profile {
        networkChecker.awaitNetwork()
        // The gender is converted to its protobuf enum before it is sent.
        val request = PhotoPreferences.newBuilder().apply {
            setGender(gender.toProto())
            addAllGoodPhotoUrls(urlList)
        }.build() as PhotoPreferences
        return stub.createProfile(request, Metadata()).profile.toProfile()
    }

    /** Replaces the photos of profile [profileId]. */
    suspend fun fetchProfile(profileId: String, urlList: List<String>): Profile {
        networkChecker.awaitNetwork()
        // The new URL list is sent for the given profile, and the profile the backend returns is
        // mapped back.
        val request = ProfilePhotos.newBuilder().apply {
            setProfileId(profileId)
            addAllGoodPhotoUrls(urlList)
        }.build() as ProfilePhotos
        return stub.editProfile(request, Metadata()).profile.toProfile()
    }

    /** All profiles of the user. */
    suspend fun fetch(): List<Profile> {
        networkChecker.awaitNetwork()
        // An empty request lists every profile; each one is mapped through `toProfile`.
        return stub.listProfiles(EmptyRequest.getDefaultInstance(), Metadata()).profilesList.map { it.toProfile() }
    }

    /** Starts a generation for [profileId] from the bad photo at [badPhotoUrl] and its face. */
    suspend fun getItem(profileId: String, badPhotoUrl: String, size: Size, faceRect: RectF): Veltenix {
        networkChecker.awaitNetwork()
        val inputs = VeltenixInputs.newBuilder().apply {
            setProfileId(profileId)
            setBadPhotoUrl(badPhotoUrl)
            // The photo's pixel size is sent next to the face box, so the box coordinates are read
            // against that resolution.
            setBadPhotoResolution(
                Size2.newBuilder().apply { setWidth(size.width); setHeight(size.height) }.build() as Size2
            )
            setFaceBoundingBox(
                BoundingBox.newBuilder().apply {
                    // The face rectangle becomes two corner points: left/top for the top-left
                    // corner and right/bottom for the bottom-right.
                    setTopLeft(point(faceRect.left, faceRect.top))
                    setBottomRight(point(faceRect.right, faceRect.bottom))
                }.build() as BoundingBox
            )
        }.build() as VeltenixInputs
        val request = VeltenixRequestBody.newBuilder().apply { setVeltenixInputs(inputs) }.build() as VeltenixRequestBody
        return stub.startVeltenix(request, Metadata()).veltenix.toVeltenix()
    }

    /** The veltenix [veltenixId] as the backend has it now. */
    suspend fun fetch(veltenixId: String): Veltenix {
        networkChecker.awaitNetwork()
        val request = ProfileId.newBuilder().apply { setId(veltenixId) }.build() as ProfileId
        return stub.getVeltenixById(request, Metadata()).result.toVeltenix()
    }

    /**
     * Gives the same result as `fetch(veltenixId)`, with no separate request.
     */
    suspend fun fetchResult(veltenixId: String): Veltenix = fetch(veltenixId)

    /** Deletes veltenix [veltenixId]. */
    suspend fun remove(veltenixId: String): Result<Unit> = runCatching {
        networkChecker.awaitNetwork()
        val request = TaskId.newBuilder().apply { setValue(veltenixId) }.build() as TaskId
        // The reply is ignored; reaching this line without an exception counts as success.
        stub.removeVeltenixById(request, Metadata())
        Unit
    }

    /** Deletes profile [profileId]. */
    suspend fun removeProfile(profileId: String): Result<Unit> = runCatching {
        networkChecker.awaitNetwork()
        val request = ProfileIdMessage.newBuilder().apply { setProfileId(profileId) }.build() as ProfileIdMessage
        // As with `remove`, only the absence of an exception matters here.
        stub.removeProfileById(request, Metadata())
        Unit
    }

    /** All veltenixes of the user. */
    suspend fun waitForAttendance(): List<Veltenix> {
        networkChecker.awaitNetwork()
        return stub.listReshoots(EmptyMessage.getDefaultInstance(), Metadata()).resultsList.map { it.toVeltenix() }
    }

    private fun point(x: Float, y: Float): PointF =
        PointF.newBuilder().apply { setX(x); setY(y) }.build() as PointF

    /**
     * Every app gender has exactly one protobuf value.
     */
    private fun Gender.toProto(): app.face.Gender = when (this) {
        Gender.MALE -> app.face.Gender.GENDER_MALE
        Gender.FEMALE -> app.face.Gender.GENDER_FEMALE
        Gender.OTHER -> app.face.Gender.GENDER_OTHER
    }

    private fun UserProfile.toProfile(): Profile = Profile(
        profileId,
        when (gender) {
            app.face.Gender.GENDER_MALE -> Gender.MALE
            app.face.Gender.GENDER_FEMALE -> Gender.FEMALE
            else -> Gender.OTHER
        },
        goodPhotoUrlsList.toList(),
        createdAt.toMillis(),
        updatedAt.toMillis(),
    )

    // Only the first processing result gets a Processing entry; once one result failed, every
    // processing entry shows that error.
    private fun VeltenixResponse.toVeltenix(): Veltenix {
        // For example, results [success, processing, processing] give index 1, so only that entry
        // becomes Processing and the entry at index 2 becomes NoResult.
        val processingIndex = resultsList.indexOfFirst { it.hasProcessing() }
        // If any result failed, its error replaces every processing entry, whatever that entry's
        // index.
        val errorInProcessing = resultsList.firstOrNull { it.hasFail() }?.fail
        return Veltenix(
            id = id,
            profileId = veltenixInputs.profileId,
            badPhotoUrl = veltenixInputs.badPhotoUrl,
            badPhotoSize = veltenixInputs.badPhotoResolution.let { Size(it.width, it.height) },
            results = resultsList.mapIndexed { index, result ->
                when {
                    result.hasSuccess() -> result.success.let {
                        Content(
                            it.resultUrl,
                            Size(it.resolution.width, it.resolution.height),
                            it.previewUrl,
                            Size(it.previewResolution.width, it.previewResolution.height),
                        )
                    }
                    result.hasFail() -> result.fail.toError()
                    result.hasProcessing() -> when {
                        errorInProcessing != null -> errorInProcessing.toError()
                        // The check interval is converted to milliseconds; for example, 2 seconds
                        // and 500,000,000 nanos give 2500 ms.
                        index == processingIndex -> result.processing.checkInterval.let {
                            Processing(it.seconds * 1000L + it.nanos / 1_000_000)
                        }
                        else -> NoResult
                    }
                    else -> NoResult
                }
            },
            status = when (status) {
                // Any status other than success or processing, including unknown values, becomes
                // FAIL.
                ResultStatus.RESULT_STATUS_SUCCESS -> VeltenixState.SUCCESS
                ResultStatus.RESULT_STATUS_PROCESSING -> VeltenixState.PROCESSING
                else -> VeltenixState.FAIL
            },
            lifetime = Lifetime(
                lifetime.createdAt.toMillis(),
                lifetime.updatedAt.toMillis(),
                lifetime.expiresAt.toMillis(),
            ),
            usedBoundingBox = veltenixInputs.faceBoundingBox.let {
                // The face box the backend used is rebuilt from its two corner points.
                RectF(it.topLeft.x, it.topLeft.y, it.bottomRight.x, it.bottomRight.y)
            },
        )
    }

    private fun ErrorInfo.toError(): Error = Error(
        description,
        when (error) {
            // Only face-count and invalid-data codes keep their own type; all other codes become
            // UNKNOWN.
            ErrorCode.ERROR_FACE_COUNT -> ErrorType.FACE_COUNT
            ErrorCode.ERROR_INVALID_DATA -> ErrorType.INVALID_DATA
            else -> ErrorType.UNKNOWN
        },
    )
}
