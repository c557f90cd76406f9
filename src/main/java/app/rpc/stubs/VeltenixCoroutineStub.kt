/*
 * Wraps a gRPC channel and call options in a coroutine stub whose suspend methods each make one
 * unary call to a fixed method descriptor from a generated service class (veltenix, geo, parsing,
 * upload, consents, billing or cleanup). Every call passes the stub's own channel and callOptions
 * plus the caller's headers to ClientCalls.unaryRpc, and returns the single response message or
 * throws if the call fails. The kind value travels with the stub through build, which grpc-kotlin
 * uses to make copies with changed options, but none of the call methods read it.
 */
package app.rpc.stubs

import app.billing3.PurchaseData
import app.billing.PurchaseResult
import app.billing3.SubscriptionState
import app.cleanup.CleanupResult
import coroutines.ProtoRequest
import app.consent2.ConsentEmpty
import app.consent2.ConsentRecordBatch
import app.consent2.ConsentRecordList
import app.consent2.ConsentStateList
import app.coroutine.LocationInfo
import app.coroutine.resume.EmptyRequest
import app.coroutine.resume.PhotoPreferences
import app.coroutine.resume.PlaceholderMessage
import app.coroutine.resume.ProfileId
import app.coroutine.resume.ProfileIdMessage
import app.coroutine.resume.ProfileList
import app.coroutine.resume.ProfilePhotos
import app.coroutine.resume.ProfileRequest
import app.coroutine.resume.ProfileResponse
import app.coroutine.resume.RemoveVeltenixResult
import app.coroutine.resume.VeltenixRequest
import app.coroutine.resume.VeltenixRequestBody
import app.coroutine.resume.VeltenixResult
import app.coroutine.resume.ResultList
import app.coroutine.resume.TaskId
import app.proto.UploadUrlRequest
import app.proto.UploadUrlResponse
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/**
 * Stub that makes unary calls to the veltenix, geo, parsing, upload, consents, billing and cleanup
 * services over one shared channel and set of call options.
 */
class VeltenixCoroutineStub : AbstractCoroutineStub<app.rpc.stubs.VeltenixCoroutineStub> {
  // Which service this stub was created for; build() hands it on to the new instance.
  @JvmField
  val kind: Int

  /**
   * Defaults give a stub with CallOptions.DEFAULT and kind 0; the channel and options are held by
   * the AbstractCoroutineStub base and read back by every call method.
   */
  constructor(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT, kind: Int = 0) : super(channel, callOptions) {
    // kind is set once here and never reassigned, so a copy made through build keeps whatever
    // value build maps it to.
    this.kind = kind
  }

  /**
   * Called by the base class when a copy is derived with new options, for example through
   * withDeadline; kinds 0 through 5 are carried over unchanged and any other value becomes 6, so a
   * stub built with kind 9 or -1 yields copies with kind 6.
   */
  override fun build(channel: Channel, callOptions: CallOptions): app.rpc.stubs.VeltenixCoroutineStub = when (kind) {
    0 -> app.rpc.stubs.VeltenixCoroutineStub(channel, callOptions, 0)
    1 -> app.rpc.stubs.VeltenixCoroutineStub(channel, callOptions, 1)
    2 -> app.rpc.stubs.VeltenixCoroutineStub(channel, callOptions, 2)
    3 -> app.rpc.stubs.VeltenixCoroutineStub(channel, callOptions, 3)
    4 -> app.rpc.stubs.VeltenixCoroutineStub(channel, callOptions, 4)
    5 -> app.rpc.stubs.VeltenixCoroutineStub(channel, callOptions, 5)
    else -> app.rpc.stubs.VeltenixCoroutineStub(channel, callOptions, 6)
  }

  /**
   * Suspends until the server answers; unaryRpc throws a StatusException for a non-OK status
   * instead of returning a response, and cancelling the calling coroutine cancels the call.
   */
  suspend fun createProfile(request: PhotoPreferences, headers: Metadata): ProfileResponse = ClientCalls.unaryRpc(
    channel,
    app.coroutine.resume.VeltenixServiceGrpc.getCreateProfileMethod(),
    request,
    callOptions,
    headers
  )

  suspend fun editProfile(request: ProfilePhotos, headers: Metadata): ProfileRequest = ClientCalls.unaryRpc(
    channel,
    app.coroutine.resume.VeltenixServiceGrpc.getEditProfileMethod(),
    request,
    callOptions,
    headers
  )

  suspend fun getVeltenixById(request: ProfileId, headers: Metadata): VeltenixResult = ClientCalls.unaryRpc(
    channel,
    app.coroutine.resume.VeltenixServiceGrpc.getGetVeltenixByIDMethod(),
    request,
    callOptions,
    headers
  )

  suspend fun listProfiles(request: EmptyRequest, headers: Metadata): ProfileList = ClientCalls.unaryRpc(
    channel,
    app.coroutine.resume.VeltenixServiceGrpc.getListProfilesMethod(),
    request,
    callOptions,
    headers
  )

  /**
   * This takes the veltenix package's EmptyMessage. The geo and billing calls below each take their
   * own EmptyMessage type, and these types cannot be swapped for one another.
   */
  suspend fun listReshoots(request: app.coroutine.resume.EmptyMessage, headers: Metadata): ResultList = ClientCalls.unaryRpc(
    channel,
    app.coroutine.resume.VeltenixServiceGrpc.getListReshootsMethod(),
    request,
    callOptions,
    headers
  )

  /**
   * The headers are sent as request metadata for this call only; they are not stored on the stub,
   * so each call must be given its own.
   */
  suspend fun removeVeltenixById(request: TaskId, headers: Metadata): RemoveVeltenixResult = ClientCalls.unaryRpc(
    channel,
    app.coroutine.resume.VeltenixServiceGrpc.getRemoveVeltenixByIDMethod(),
    request,
    callOptions,
    headers
  )

  suspend fun startVeltenix(request: VeltenixRequestBody, headers: Metadata): VeltenixRequest = ClientCalls.unaryRpc(
    channel,
    app.coroutine.resume.VeltenixServiceGrpc.getStartVeltenixMethod(),
    request,
    callOptions,
    headers
  )

  suspend fun removeProfileById(request: ProfileIdMessage, headers: Metadata): PlaceholderMessage = ClientCalls.unaryRpc(
    channel,
    app.coroutine.resume.VeltenixServiceGrpc.getRemoveProfileByIDMethod(),
    request,
    callOptions,
    headers
  )

  /**
   * Goes to the geo service over the same channel, so it shares the deadline and credentials in
   * callOptions with the veltenix calls above.
   */
  suspend fun getLocale(request: app.coroutine.EmptyMessage, headers: Metadata): LocationInfo = ClientCalls.unaryRpc(
    channel,
    app.coroutine.GeoServiceGrpc.getGetLocaleMethod(),
    request,
    callOptions,
    headers
  )

  /**
   * ImageSource, DetectionResponse and ParsingServiceMethods carry no import, so they resolve from
   * this file's package app.rpc.stubs.
   */
  suspend fun parseImage(request: ImageSource, headers: Metadata): DetectionResponse = ClientCalls.unaryRpc(
    channel,
    ParsingServiceMethods.getParseImageMethod(),
    request,
    callOptions,
    headers
  )

  suspend fun getUploadURL(request: UploadUrlRequest, headers: Metadata): UploadUrlResponse = ClientCalls.unaryRpc(
    channel,
    app.proto.UploadServiceGrpc.getGetUploadURLMethod(),
    request,
    callOptions,
    headers
  )

  suspend fun getConsents(request: ConsentEmpty, headers: Metadata): ConsentRecordList = ClientCalls.unaryRpc(
    channel,
    app.consent2.ConsentsServiceMethods.getGetConsentsMethod(),
    request,
    callOptions,
    headers
  )

  suspend fun updateConsents(request: ConsentStateList, headers: Metadata): ConsentRecordBatch = ClientCalls.unaryRpc(
    channel,
    app.consent2.ConsentsServiceMethods.getUpdateConsentsMethod(),
    request,
    callOptions,
    headers
  )

  suspend fun getSubscriptionStatus(request: app.billing3.EmptyMessage, headers: Metadata): SubscriptionState = ClientCalls.unaryRpc(
    channel,
    app.billing3.BillingServiceGrpc.getGetSubscriptionStatusMethod(),
    request,
    callOptions,
    headers
  )

  /**
   * PurchaseResult is imported from app.billing while the request type and the descriptor come
   * from app.billing3.
   */
  suspend fun processPurchase(request: PurchaseData, headers: Metadata): PurchaseResult = ClientCalls.unaryRpc(
    channel,
    app.billing3.BillingServiceGrpc.getProcessPurchaseMethod(),
    request,
    callOptions,
    headers
  )

  /**
   * As with every other method here, a failed call throws rather than returning a CleanupResult.
   */
  suspend fun removePersonalData(request: ProtoRequest, headers: Metadata): CleanupResult = ClientCalls.unaryRpc(
    channel,
    app.cleanup.CleanupServiceMethods.getRemovePersonalDataMethod(),
    request,
    callOptions,
    headers
  )
}
