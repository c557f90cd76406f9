// Stand-in for the app's backend (test only): a small working replacement of the gRPC services the
// app calls, on loopback.
//
// BackendStandIn.start() starts the upload endpoint (FileServer) and a plaintext gRPC server
// (grpc-okhttp's OkHttpServerBuilder) on 127.0.0.1 with ephemeral ports, and sets the system
// properties the app's ChannelFactory reads (veltenix.grpc.host, veltenix.grpc.port,
// veltenix.grpc.plaintext) plus veltenix.upload.base, the endpoint's base URL. It serves the app's
// own method descriptors with the app's message classes, and keeps what it is given in memory:
//
// - auth: Login turns the Firebase ID token into a user id (the token's user_id or sub claim when
//   it is a JWT, else a hash of the token) and remembers the session; Logout forgets it. While
//   veltenix.backend.refuseLogin is "true" every login is refused (UNAVAILABLE).
// - the caller is the User-Id header, else the user of the Bearer token's session, else
//   "anonymous"; everything below is kept per caller.
// - app status: the platform's version against veltenix.backend.minVersion (hard) and
//   veltenix.backend.recommendedVersion (soft); the geo status is Illinois for US-IL callers.
// - geo: the country from the call's locale header (veltenix.backend.country when it has none),
//   the region from veltenix.backend.region, and the server's time.
// - consents: the current version of each document (veltenix.backend.consentVersion.<type> sets a
//   newer one), the version the caller accepted and when.
// - profiles: create, edit, list, remove; photos must be files uploaded to the endpoint.
// - generation: StartVeltenix answers "processing"; a worker then pastes the face from each of the
//   profile's photos into the box of the submitted photo, stores each result and a preview, and
//   the state moves to success (or fail, with the reason). Get by id, remove, list reshoots. The
//   number of results is the request's, else veltenix.backend.defaultResults, else 1.
// - face detection: see FaceDetector.
// - cleanup: removes the caller's profiles, generations, consents and files.
// - billing: ProcessPurchase registers a Google Play purchase for the caller; the subscription
//   status is unpaid until then.
package backend

import app.auth.proto.AuthServiceGrpc
import app.billing.PurchaseResult
import app.billing3.BillingServiceGrpc
import app.billing3.SubscriptionState
import app.cleanup.CleanupResult
import app.cleanup.CleanupServiceMethods
import app.consent2.ConsentRecordBatch
import app.consent2.ConsentRecordList
import app.consent2.ConsentsServiceMethods
import app.coroutine.GeoServiceGrpc
import app.coroutine.LocationInfo
import app.coroutine.resume.PlaceholderMessage
import app.coroutine.resume.ProfileList
import app.coroutine.resume.ProfileRequest
import app.coroutine.resume.ProfileResponse
import app.coroutine.resume.RemoveVeltenixResult
import app.coroutine.resume.ResultList
import app.coroutine.resume.VeltenixRequest
import app.coroutine.resume.VeltenixResult
import app.coroutine.resume.VeltenixServiceGrpc
import app.auth.proto.EmptyResponse
import app.auth.proto.UserId
import app.proto.UploadServiceGrpc
import app.proto.UploadUrlResponse
import app.rpc.stubs.DetectionResponse
import app.rpc.stubs.ParsingServiceMethods
import app.status.grpc.AppStatusServiceGrpc
import app.status.grpc.StatusInfo
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.InsecureServerCredentials
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.ServerMethodDefinition
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class BackendStandIn private constructor(val files: FileServer) : AutoCloseable {

    private class Profile(val id: String, val owner: String, var gender: Int, var photos: List<String>, val createdAt: Long, var updatedAt: Long)

    /** One outcome of a generation: a result image with its preview, or a failure. */
    private class Outcome(val url: String = "", val width: Int = 0, val height: Int = 0, val previewUrl: String = "",
                          val previewWidth: Int = 0, val previewHeight: Int = 0, val error: String? = null)

    private class Generation(val id: String, val owner: String, val inputs: ByteString?, val count: Int, val createdAt: Long) {
        @Volatile var status = STATUS_PROCESSING
        @Volatile var outcomes: List<Outcome> = emptyList()
        @Volatile var updatedAt = createdAt
    }

    private class Consent(val version: Int, val givenAt: Long)

    private class Purchase(val token: String, val owner: String, val productId: String, val subscription: Boolean, val startedAt: Long, val expiresAt: Long)

    private val sessions = ConcurrentHashMap<String, String>()
    private val profiles = ConcurrentHashMap<String, Profile>()
    private val generations = ConcurrentHashMap<String, Generation>()
    private val consents = ConcurrentHashMap<String, MutableMap<Int, Consent>>()
    private val purchases = ConcurrentHashMap<String, Purchase>()
    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-generation").apply { isDaemon = true } }
    private lateinit var server: Server

    val port: Int get() = server.port

    // ---- auth ----

    private fun login(credential: Fields): UserId {
        if (System.getProperty("veltenix.backend.refuseLogin") == "true") throw Status.UNAVAILABLE.withDescription("sign-in refused").asException()
        val provider = credential.message(1) ?: credential.message(2)
            ?: throw Status.INVALID_ARGUMENT.withDescription("no credential").asException()
        val token = provider.string(1)
        if (token.isEmpty()) throw Status.UNAUTHENTICATED.withDescription("empty ID token").asException()
        val userId = userIdOf(token)
        sessions[token] = userId
        return reply(UserId.getDefaultInstance()) { string(1, userId) }
    }

    private fun userIdOf(token: String): String {
        val parts = token.split('.')
        if (parts.size == 3) {
            val payload = try { String(Base64.getUrlDecoder().decode(parts[1])) } catch (e: IllegalArgumentException) { "" }
            Regex("\"(user_id|sub)\"\\s*:\\s*\"([^\"]+)\"").find(payload)?.let { return it.groupValues[2] }
        }
        val digest = MessageDigest.getInstance("SHA-256").digest(token.toByteArray())
        return "u" + digest.take(10).joinToString("") { "%02x".format(it) }
    }

    private fun logout(): EmptyResponse {
        val user = caller()
        sessions.entries.removeIf { it.value == user }
        return EmptyResponse.getDefaultInstance()
    }

    // ---- app status and geo ----

    private fun appStatus(platform: Fields): StatusInfo {
        if (platform.int(1) != OS_ANDROID) throw Status.INVALID_ARGUMENT.withDescription("unknown platform ${platform.int(1)}").asException()
        val version = platform.string(2)
        val versionStatus = when {
            compareVersions(version, System.getProperty("veltenix.backend.minVersion", "0")) < 0 -> 3
            compareVersions(version, System.getProperty("veltenix.backend.recommendedVersion", "0")) < 0 -> 2
            else -> 1
        }
        val (country, region) = location()
        val geoStatus = if (country == "US" && region == "IL") 2 else 1
        return reply(StatusInfo.getDefaultInstance()) { int(1, versionStatus); int(2, geoStatus) }
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.', '-').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.', '-').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    private fun location(): Pair<String, String> {
        val tag = LOCALE.get().orEmpty()
        val fromHeader = java.util.Locale.forLanguageTag(tag).country
        val country = fromHeader.ifEmpty { System.getProperty("veltenix.backend.country", java.util.Locale.getDefault().country.ifEmpty { "US" }) }
        return country.uppercase() to System.getProperty("veltenix.backend.region", "").uppercase()
    }

    private fun locale(): LocationInfo {
        val (country, region) = location()
        val regionName = REGION_NAMES["$country-$region"] ?: region
        return reply(GeoServiceGrpc.getGetLocaleMethod()) {
            string(1, country); string(2, region); string(3, regionName); time(4, System.currentTimeMillis())
        }
    }

    // ---- consents ----

    private fun consentRecords(user: String, types: Collection<Int>): Encoder.() -> Unit = {
        val given = consents[user].orEmpty()
        for (type in types) message(1) {
            val current = currentVersion(type)
            val accepted = given[type]?.takeIf { it.version == current }
            int(1, type)
            string(2, "${files.base}/legal/${CONSENT_DOCUMENTS.getValue(type)}?v=$current")
            int(3, current)
            if (accepted != null) time(4, accepted.givenAt)
        }
    }

    /** A document's current version: veltenix.backend.consentVersion.<type> when set (a new document), else its first. */
    private fun currentVersion(type: Int): Int = Integer.getInteger("veltenix.backend.consentVersion.$type", CONSENT_VERSIONS.getValue(type))

    private fun getConsents(): ConsentRecordList =
        reply(ConsentRecordList.getDefaultInstance(), consentRecords(caller(), CONSENT_VERSIONS.keys))

    private fun updateConsents(request: Fields): ConsentRecordBatch {
        val user = caller()
        val states = request.messages(1)
        for (state in states) {
            val type = state.int(1)
            val current = CONSENT_VERSIONS[type]?.let { currentVersion(type) } ?: throw Status.INVALID_ARGUMENT.withDescription("unknown consent type $type").asException()
            if (state.int(2) != current) {
                throw Status.FAILED_PRECONDITION.withDescription("consent $type: version ${state.int(2)} is not the current $current").asException()
            }
        }
        val now = System.currentTimeMillis()
        val given = consents.getOrPut(user) { ConcurrentHashMap() }
        states.forEach { given[it.int(1)] = Consent(it.int(2), now) }
        return reply(ConsentRecordBatch.getDefaultInstance(), consentRecords(user, states.map { it.int(1) }.distinct()))
    }

    // ---- profiles ----

    private fun checkPhotos(user: String, urls: List<String>) {
        if (urls.isEmpty()) throw Status.INVALID_ARGUMENT.withDescription("a profile needs at least one photo").asException()
        urls.forEach {
            val file = files.get(it) ?: throw Status.INVALID_ARGUMENT.withDescription("photo $it was not uploaded").asException()
            if (file.owner != user) throw Status.PERMISSION_DENIED.withDescription("photo $it belongs to another user").asException()
        }
    }

    private fun profileFields(profile: Profile): Encoder.() -> Unit = {
        string(1, profile.id); int(2, profile.gender); strings(3, profile.photos)
        time(4, profile.createdAt); time(5, profile.updatedAt)
    }

    private fun ownProfile(id: String): Profile =
        profiles[id]?.takeIf { it.owner == caller() } ?: throw Status.NOT_FOUND.withDescription("no profile $id").asException()

    private fun createProfile(request: Fields): ProfileResponse {
        val user = caller()
        val photos = request.strings(1)
        checkPhotos(user, photos)
        val now = System.currentTimeMillis()
        val profile = Profile(UUID.randomUUID().toString(), user, request.int(2), photos, now, now)
        profiles[profile.id] = profile
        return reply(ProfileResponse.getDefaultInstance()) { message(1, profileFields(profile)) }
    }

    private fun editProfile(request: Fields): ProfileRequest {
        val profile = ownProfile(request.string(1))
        val photos = request.strings(2)
        checkPhotos(profile.owner, photos)
        profile.photos = photos
        profile.updatedAt = System.currentTimeMillis()
        return reply(ProfileRequest.getDefaultInstance()) { message(1, profileFields(profile)) }
    }

    private fun listProfiles(): ProfileList {
        val own = profiles.values.filter { it.owner == caller() }.sortedBy { it.createdAt }
        return reply(ProfileList.getDefaultInstance()) { own.forEach { message(1, profileFields(it)) } }
    }

    private fun removeProfile(request: Fields): PlaceholderMessage {
        val profile = ownProfile(request.string(1))
        profiles.remove(profile.id)
        return PlaceholderMessage.getDefaultInstance()
    }

    // ---- generation ----

    private fun generationFields(g: Generation): Encoder.() -> Unit = {
        string(1, g.id)
        encoded(2, g.inputs)
        val outcomes = g.outcomes
        for (i in 0 until g.count) message(3) {
            val outcome = outcomes.getOrNull(i)
            when {
                outcome == null -> message(3) { message(1) { long(1, 2L) } } // processing: check again in 2 s
                outcome.error != null -> message(2) { string(1, outcome.error); int(2, 1) }
                else -> message(1) {
                    string(1, outcome.url); message(2) { int(1, outcome.width); int(2, outcome.height) }
                    string(3, outcome.previewUrl); message(4) { int(1, outcome.previewWidth); int(2, outcome.previewHeight) }
                }
            }
        }
        int(4, g.status)
        message(5) { time(1, g.createdAt); time(2, g.updatedAt); time(3, g.createdAt + TimeUnit.DAYS.toMillis(30)) }
    }

    private fun startVeltenix(request: Fields): VeltenixRequest {
        val user = caller()
        val inputsBytes = request.raw(1) ?: throw Status.INVALID_ARGUMENT.withDescription("no inputs").asException()
        val inputs = Fields.parse(inputsBytes)
        val profile = ownProfile(inputs.string(3))
        val badPhoto = inputs.string(1)
        checkPhotos(user, listOf(badPhoto))
        // An unset number of results takes veltenix.backend.defaultResults (1 unless set).
        val count = inputs.int(4).takeIf { it > 0 }?.coerceIn(1, 8) ?: Integer.getInteger("veltenix.backend.defaultResults", 1).coerceIn(1, 8)
        val g = Generation(UUID.randomUUID().toString(), user, inputsBytes, count, System.currentTimeMillis())
        generations[g.id] = g
        val box = inputs.message(5)?.let { b ->
            val tl = b.message(1); val br = b.message(2)
            if (tl != null && br != null) FaceBox(tl.float(1), tl.float(2), br.float(1), br.float(2)) else null
        }
        val delay = System.getProperty("veltenix.backend.generationDelayMs", "300").toLong()
        worker.schedule({ generate(g, profile.photos, badPhoto, box) }, delay, TimeUnit.MILLISECONDS)
        return reply(VeltenixRequest.getDefaultInstance()) { message(1, generationFields(g)) }
    }

    /** Pastes the face of each profile photo into the face box of the submitted photo. */
    private fun generate(g: Generation, photos: List<String>, badPhotoUrl: String, givenBox: FaceBox?) {
        val base = files.get(badPhotoUrl)?.let { FaceDetector.decode(it.bytes) }
        val outcomes = (0 until g.count).map { i ->
            if (generations[g.id] == null) return
            if (base == null) return@map Outcome(error = "the submitted photo is not an image")
            val source = files.get(photos[i % photos.size])?.let { FaceDetector.decode(it.bytes) }
                ?: return@map Outcome(error = "profile photo ${i % photos.size + 1} is not an image")
            val target = givenBox?.takeIf { it.right > it.left && it.bottom > it.top }
                ?: FaceDetector.detect(base).firstOrNull() ?: FaceBox(0.25f, 0.2f, 0.75f, 0.8f)
            val face = FaceDetector.crop(source, FaceDetector.detect(source).firstOrNull() ?: FaceBox(0.25f, 0.2f, 0.75f, 0.8f))
            val result = FaceDetector.scaled(base, base.width, base.height)
            val gfx = result.createGraphics()
            val x = (target.left * base.width).toInt(); val y = (target.top * base.height).toInt()
            val w = maxOf(1, ((target.right - target.left) * base.width).toInt())
            val h = maxOf(1, ((target.bottom - target.top) * base.height).toInt())
            gfx.drawImage(face, x, y, w, h, null)
            gfx.dispose()
            val scale = minOf(1.0, 256.0 / maxOf(result.width, result.height))
            val preview = FaceDetector.scaled(result, maxOf(1, (result.width * scale).toInt()), maxOf(1, (result.height * scale).toInt()))
            Outcome(
                url = files.put(g.owner, "png", "image/png", FaceDetector.png(result)), width = result.width, height = result.height,
                previewUrl = files.put(g.owner, "png", "image/png", FaceDetector.png(preview)),
                previewWidth = preview.width, previewHeight = preview.height,
            )
        }
        g.outcomes = outcomes
        g.updatedAt = System.currentTimeMillis()
        g.status = if (outcomes.all { it.error != null }) STATUS_FAIL else STATUS_SUCCESS
    }

    private fun ownGeneration(id: String): Generation =
        generations[id]?.takeIf { it.owner == caller() } ?: throw Status.NOT_FOUND.withDescription("no veltenix $id").asException()

    private fun getVeltenix(request: Fields): VeltenixResult =
        reply(VeltenixResult.getDefaultInstance()) { message(1, generationFields(ownGeneration(request.string(1)))) }

    private fun removeVeltenix(request: Fields): RemoveVeltenixResult {
        val g = ownGeneration(request.string(1))
        generations.remove(g.id)
        g.outcomes.forEach { files.remove(it.url); files.remove(it.previewUrl) }
        return RemoveVeltenixResult.getDefaultInstance()
    }

    private fun listReshoots(): ResultList {
        val own = generations.values.filter { it.owner == caller() }.sortedByDescending { it.createdAt }
        return reply(ResultList.getDefaultInstance()) { own.forEach { message(1, generationFields(it)) } }
    }

    // ---- face detection and upload ----

    private fun parseImage(request: Fields): DetectionResponse {
        val url = request.string(1)
        val file = files.get(url) ?: throw Status.NOT_FOUND.withDescription("no uploaded image at $url").asException()
        val image = FaceDetector.decode(file.bytes) ?: throw Status.INVALID_ARGUMENT.withDescription("$url is not an image").asException()
        val faces = FaceDetector.detect(image)
        return reply(ParsingServiceMethods.getParseImageMethod()) {
            message(1) {
                string(1, url.substringAfterLast('/').substringBefore('.'))
                string(2, url)
                faces.forEachIndexed { i, box ->
                    message(3) {
                        string(1, "face-$i")
                        string(2, files.put(file.owner, "png", "image/png", FaceDetector.png(FaceDetector.crop(image, box))))
                        message(3) {
                            message(1) { float(1, box.left); float(2, box.top) }
                            message(2) { float(1, box.right); float(2, box.bottom) }
                        }
                    }
                }
                message(4) { int(1, image.width); int(2, image.height) }
            }
        }
    }

    private fun uploadUrl(request: Fields): UploadUrlResponse {
        val video = request.has(2)
        val type = if (video) "video/mp4" else "image/jpeg"
        val url = files.newUploadUrl(caller(), if (video) "mp4" else "jpg", type)
        return reply(UploadUrlResponse.getDefaultInstance()) {
            string(1, url)
            message(2) { string(1, "content-type"); strings(2, listOf(type)) }
        }
    }

    // ---- cleanup and billing ----

    private fun removePersonalData(): CleanupResult {
        val user = caller()
        profiles.values.removeIf { it.owner == user }
        generations.values.removeIf { it.owner == user }
        consents.remove(user)
        files.removeOwnedBy(user)
        return CleanupResult.getDefaultInstance()
    }

    private fun processPurchase(request: Fields): PurchaseResult {
        val user = caller()
        val info = request.message(1)
            ?: throw Status.UNIMPLEMENTED.withDescription("only Google Play purchases are verified here").asException()
        val token = info.string(1)
        val productId = info.string(2)
        if (token.isEmpty() || productId.isEmpty()) throw Status.INVALID_ARGUMENT.withDescription("purchase token and product id are required").asException()
        val known = purchases[token]
        if (known != null && known.owner != user) throw Status.ALREADY_EXISTS.withDescription("purchase registered to another user").asException()
        val now = System.currentTimeMillis()
        val days = when {
            !info.bool(3) -> 0L
            Regex("year|annual|12m", RegexOption.IGNORE_CASE).containsMatchIn(productId) -> 365L
            Regex("week|7d", RegexOption.IGNORE_CASE).containsMatchIn(productId) -> 7L
            else -> 30L
        }
        purchases[token] = known ?: Purchase(token, user, productId, info.bool(3), now, if (days == 0L) 0L else now + TimeUnit.DAYS.toMillis(days))
        return PurchaseResult.getDefaultInstance()
    }

    private fun subscriptionStatus(): SubscriptionState {
        val now = System.currentTimeMillis()
        val live = purchases.values.filter { it.owner == caller() && (it.expiresAt == 0L || it.expiresAt > now) }
            .maxByOrNull { it.startedAt } ?: return SubscriptionState.getDefaultInstance()
        return reply(SubscriptionState.getDefaultInstance()) {
            int(1, if (live.subscription) 1 else 2)
            message(2) {
                time(1, live.startedAt)
                if (live.expiresAt != 0L) time(2, live.expiresAt)
                string(3, live.productId)
                int(4, 2) // PAYMENT_PROVIDER_GOOGLE
            }
        }
    }

    // ---- serving ----

    private fun caller(): String = USER.get() ?: "anonymous"

    private fun <Q : MessageLite, R> unary(method: MethodDescriptor<Q, R>, body: (Fields) -> R): ServerMethodDefinition<Q, R> =
        ServerMethodDefinition.create(method, ServerCalls.asyncUnaryCall { request, response ->
            try {
                response.onNext(body(Fields.of(request)))
                response.onCompleted()
            } catch (e: StatusException) {
                response.onError(e)
            } catch (e: StatusRuntimeException) {
                response.onError(e)
            }
        })

    private fun service(name: String, vararg methods: ServerMethodDefinition<*, *>): ServerServiceDefinition =
        ServerServiceDefinition.builder(name).apply { methods.forEach { addMethod(it) } }.build()

    /** Names the caller from the call's headers and keeps its locale for the geo answers. */
    private val callerInterceptor = object : ServerInterceptor {
        override fun <Q, R> interceptCall(call: ServerCall<Q, R>, headers: Metadata, next: ServerCallHandler<Q, R>): ServerCall.Listener<Q> {
            val bearer = headers.get(AUTHORIZATION)?.removePrefix("Bearer ")?.trim().orEmpty()
            val user = headers.get(USER_ID)?.takeIf { it.isNotEmpty() } ?: sessions[bearer] ?: "anonymous"
            val context = Context.current().withValue(USER, user).withValue(LOCALE, headers.get(LOCALE_HEADER).orEmpty())
            return Contexts.interceptCall(context, call, headers, next)
        }
    }

    private fun startGrpc() {
        val services = listOf(
            service(AuthServiceGrpc.SERVICE_NAME,
                unary(AuthServiceGrpc.getLoginMethod()) { login(it) },
                unary(AuthServiceGrpc.getLogoutMethod()) { logout() }),
            service(AppStatusServiceGrpc.SERVICE_NAME, unary(AppStatusServiceGrpc.getCheckAppStatusMethod()) { appStatus(it) }),
            service(GeoServiceGrpc.SERVICE_NAME, unary(GeoServiceGrpc.getGetLocaleMethod()) { locale() }),
            service(ConsentsServiceMethods.SERVICE_NAME,
                unary(ConsentsServiceMethods.getGetConsentsMethod()) { getConsents() },
                unary(ConsentsServiceMethods.getUpdateConsentsMethod()) { updateConsents(it) }),
            service(VeltenixServiceGrpc.SERVICE_NAME,
                unary(VeltenixServiceGrpc.getCreateProfileMethod()) { createProfile(it) },
                unary(VeltenixServiceGrpc.getEditProfileMethod()) { editProfile(it) },
                unary(VeltenixServiceGrpc.getListProfilesMethod()) { listProfiles() },
                unary(VeltenixServiceGrpc.getRemoveProfileByIDMethod()) { removeProfile(it) },
                unary(VeltenixServiceGrpc.getStartVeltenixMethod()) { startVeltenix(it) },
                unary(VeltenixServiceGrpc.getGetVeltenixByIDMethod()) { getVeltenix(it) },
                unary(VeltenixServiceGrpc.getRemoveVeltenixByIDMethod()) { removeVeltenix(it) },
                unary(VeltenixServiceGrpc.getListReshootsMethod()) { listReshoots() }),
            service(ParsingServiceMethods.SERVICE_NAME, unary(ParsingServiceMethods.getParseImageMethod()) { parseImage(it) }),
            service(UploadServiceGrpc.SERVICE_NAME, unary(UploadServiceGrpc.getGetUploadURLMethod()) { uploadUrl(it) }),
            service(CleanupServiceMethods.SERVICE_NAME, unary(CleanupServiceMethods.getRemovePersonalDataMethod()) { removePersonalData() }),
            service(BillingServiceGrpc.SERVICE_NAME,
                unary(BillingServiceGrpc.getGetSubscriptionStatusMethod()) { subscriptionStatus() },
                unary(BillingServiceGrpc.getProcessPurchaseMethod()) { processPurchase(it) }),
        )
        val builder = OkHttpServerBuilder.forPort(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
        services.forEach { builder.addService(ServerInterceptors.intercept(it, callerInterceptor)) }
        server = builder.build().start()
    }

    override fun close() {
        server.shutdownNow()
        worker.shutdownNow()
        files.close()
        // The settings go back to what they were before (the test run's own loopback defaults).
        previous.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
    }

    private val previous = SETTINGS.associateWith { System.getProperty(it) }

    companion object {
        private val SETTINGS = listOf("veltenix.grpc.host", "veltenix.grpc.port", "veltenix.grpc.plaintext", "veltenix.upload.base")
        private const val OS_ANDROID = 1
        private const val STATUS_SUCCESS = 1
        private const val STATUS_PROCESSING = 2
        private const val STATUS_FAIL = 3

        /** Consent types (terms, privacy policy, privacy policy for embeddings) with their current version. */
        private val CONSENT_VERSIONS = mapOf(1 to 1, 2 to 1, 3 to 1)
        private val CONSENT_DOCUMENTS = mapOf(1 to "terms", 2 to "privacy", 3 to "privacy-embeddings")
        private val REGION_NAMES = mapOf("US-IL" to "Illinois", "US-CA" to "California", "US-NY" to "New York",
            "US-TX" to "Texas", "US-WA" to "Washington")

        private val USER: Context.Key<String> = Context.key("backend-user")
        private val LOCALE: Context.Key<String> = Context.key("backend-locale")
        private val AUTHORIZATION = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)
        private val USER_ID = Metadata.Key.of("user-id", Metadata.ASCII_STRING_MARSHALLER)
        private val LOCALE_HEADER = Metadata.Key.of("locale", Metadata.ASCII_STRING_MARSHALLER)

        /**
         * Starts the upload endpoint and the gRPC services on loopback and points the app at them
         * through the system properties ChannelFactory reads.
         */
        @JvmStatic
        fun start(): BackendStandIn {
            System.setProperty("java.awt.headless", "true")
            val standIn = BackendStandIn(FileServer())
            standIn.startGrpc()
            System.setProperty("veltenix.grpc.host", "127.0.0.1")
            System.setProperty("veltenix.grpc.port", standIn.port.toString())
            System.setProperty("veltenix.grpc.plaintext", "true")
            System.setProperty("veltenix.upload.base", standIn.files.base)
            return standIn
        }

        /** Runs the stand-in on its own until the process is stopped, printing where it listens. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = start()
            println("-Dveltenix.grpc.host=127.0.0.1 -Dveltenix.grpc.port=${standIn.port} -Dveltenix.grpc.plaintext=true")
            println("upload endpoint: ${standIn.files.base}/files/")
            standIn.server.awaitTermination()
        }
    }
}
