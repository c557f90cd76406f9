/*
 * DispatchHolder packs many unrelated jobs into one class: each constructor sets the integer kind
 * and stores a pair of collaborators in first and second, and each method casts those two fields
 * to the types its job needs. The jobs include network calls for profiles and reshoots, recycler
 * pre- and post-layout bookkeeping, emoji handling for an EditText, parsing a transport-stream
 * program table, a two-level bitmap cache, loading a stored identity, and Task continuations for
 * messenger RPC and Recaptcha setup. A method works only on an instance built by the matching
 * constructor; on any other instance its casts fail at run time. Some jobs need an order of calls:
 * add fills the list that toString prints, and addToPostLayout creates the records that
 * popFromLayout later reads and recycles.
 */
package app.dispatch

import adapters.CallbackAdapter
import app.analytics.Analytics
import analytics.ScreenAware
import android.app.Application
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Size
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.work.impl.WorkDatabase_Impl
import anim.AnimationInfo
import appstate.LoadAppStateBlock
import bindings.BindingSet
import bitmaps.WeakCache
import bytes.ByteSelect
import bytes.ByteSeq
import bytes.SegmentBuffer
import cache.BitmapLruCache
import cache.TaskRunnable
import callbacks.BreadcrumbReceiver
import callbacks.FontCallback
import cloudmsg.MessengerRpc
import cloudmsg.RpcContinuations
import cloudmsg.RpcExecutors
import collection.IndexedMap
import collection.LongSparseMap
import collection.SparseMarkers
import com.google.android.gms.common.internal.J_2
import com.google.android.gms.internal.firebase_auth_api.zzag
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.internal.firebase_auth_api.zzx
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.internal.zzbw
import com.google.firebase.messaging.t_2
import com.ramcosta.composedestinations.spec.Direction
import common.GenderProto
import common.PointProto
import common.RectProto
import common.SizeProto
import convert.BitmapMetrics
import convert.ReshootMapping
import destinations.InputDialogDestination
import dialogs.DialogKey
import dialogs.DialogParamsStore
import dialogs.InputDialogLauncher
import dispatchers.DefaultDispatchers
import dispatchers.DispatchersProvider
import editing.EmojiHelperHolder
import emoji.EmojiRegistry
import emoji.FailureNotifier
import emojitext.EmojiAwareInputConnection
import emojitext.EmojiAwareKeyListener
import emojitext.EmojiWatcher
import user.model.AnalyticsEvent
import events.EventParams
import user.model.ScreenName
import events.SettingsScreenTapType
import events.SettingsTapParam
import fonts.TypefaceResult
import holders.ValueHolder
import identity.Identity
import identity.IdentityConfiguration
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.Metadata
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.AccessibleObject
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import json.JsonEscapes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.Logger
import logs.AppLog
import media.BitReader
import media.OutputSink
import memory.CacheEntry
import memory.CacheKey
import memory.CachedValue
import memory.StrongCache
import model.Gender
import navigation.Navigator
import app.network.NetworkChecker
import nodes.NodeSnapshot
import parsing.ByteReader
import parsing.TimeAdjuster
import pmt.ProgramMapReader
import protos.CreateProfileRequest
import protos.CreateReshootRequest
import protos.DeleteProfileRequest
import protos.DeleteReshootRequest
import protos.GetProfilesRequest
import protos.GetReshootRequest
import protos.GetReshootsRequest
import protos.ReshootSpec
import protos.UpdateProfileRequest
import recaptcha.RecaptchaConfigHolder
import receivers.EventReceiver
import recycler.HolderRecord
import recycler.RecyclerItemHolder
import res.StyleableAttrs
import veltenix.app.core.ui.component.dialog.DialogInputParams
import results.DialogResultRecipient
import routing.NavigateOptions
import rpc.ReshootStub
import screens.ScreenSource
import state.StateValue
import state.States
import storage.PropertiesFile
import support.DirectoryUtils
import support.ProductQuery
import texts.TitleText
import texts.UiText
import tree.TreeNode
import ts.SectionAssembler
import ts.SectionConsumer
import ts.TrackIds
import ts.TsParser
import util.Conversions
import vectors.ReferenceVector

/**
 * Multi-purpose holder; which members apply depends on [kind], and [first] and [second]
 * hold the state for that kind.
 */
class DispatchHolder : InputDialogLauncher, Continuation<Any?, Any?>, SectionConsumer, StrongCache, ScreenAware {
    /**
     * Set once by every constructor and never changed; then and toString branch on it, and the
     * other methods rely on the caller using an instance of the right kind.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning and type depend on kind. Most methods cast it without checking, so a wrong type
     * or a null fails at the cast.
     */
    @JvmField
    var first: Any? = null

    /**
     * The partner of first; it is cast in the same way and usually holds the service or cache that
     * the method calls into.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stores all three values exactly as given; ofNames uses this with kind 6.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves first and second null; because both are public vars, anything that reads them must
     * assign them first.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 12 builds a labelled dump: add appends "name=value" strings to the list in first, and
     * toString prints them after the simple class name of second.
     */
    constructor(target: Any?) {
        kind = 12
        second = target
        first = ArrayList<String>()
    }

    /**
     * Kind 14 makes sure the storage directory exists, loads the properties file (or recreates it
     * empty), and then checks the stored keys against the configured ones. For example, with "A"
     * stored as api_key and "B" configured, the check fails, so user_id, device_id and both keys
     * are removed and saved before "B" is written. With nothing stored, the check passes and the
     * existing ids are kept. loadIdentity relies on this reconciliation having already run.
     */
    constructor(configuration: IdentityConfiguration) {
        kind = 14
        first = configuration
        val directory = configuration.storageDirectory
        DirectoryUtils.ensureExists(directory)
        val propertiesFile = PropertiesFile(directory, configuration.instanceName, configuration.logger)
        second = propertiesFile
        val file = propertiesFile.file
        // A successful load returns from this labelled block, which skips the file creation at its
        // end.
        run loadProperties@{
            if (file.exists()) {
                try {
                    FileInputStream(file).use { propertiesFile.properties.load(it) }
                    return@loadProperties
                } catch (e: Throwable) {
                    // Deleting the unreadable file lets the fall-through below create a fresh
                    // empty one in its place.
                    file.delete()
                    propertiesFile.logger?.error(
                        "Failed to load property file with path " + file.absolutePath + ", error stacktrace: "
                                + e.stackTraceToString()
                    )
                }
            }
            // Runs when the file was missing or could not be loaded; the parent directories are
            // created before the file itself.
            file.parentFile.mkdirs()
            file.createNewFile()
        }
        val apiKey = configuration.apiKey
        // The key counts as matching when none is configured or none has been stored yet, so only
        // a real difference between two values triggers the wipe.
        val apiKeyMatches = if (apiKey != null) {
            val stored = propertiesFile.properties.getProperty("api_key", null)
            if (stored != null) stored == apiKey else true
        } else {
            true
        }
        val experimentApiKey = configuration.experimentApiKey
        var experimentApiKeyMatches = true
        // The experiment key is compared only when the main key matched; a main-key mismatch
        // already forces the wipe.
        if (apiKeyMatches && experimentApiKey != null) {
            val stored = propertiesFile.properties.getProperty("experiment_api_key", null)
            if (stored != null) {
                experimentApiKeyMatches = stored == experimentApiKey
            }
        }
        // A changed key invalidates the stored identity.
        if (!apiKeyMatches || !experimentApiKeyMatches) {
            val keys = listOf("user_id", "device_id", "api_key", "experiment_api_key")
            for (key in keys) {
                propertiesFile.properties.remove(key)
            }
            propertiesFile.save()
        }
        // The keys are written after any wipe, so the next launch compares against the current
        // configuration.
        if (apiKey != null) {
            propertiesFile.putString("api_key", apiKey)
        }
        if (experimentApiKey != null) {
            propertiesFile.putString("experiment_api_key", experimentApiKey)
        }
    }

    /**
     * Kind 13 is used by loadAppState, which casts second to DefaultDispatchers, so the provider
     * passed here must be that class.
     */
    constructor(appStateDataSource: t_2, dispatchersProvider: DispatchersProvider) {
        kind = 13
        first = appStateDataSource
        second = dispatchersProvider
    }

    /**
     * Kind 25 uses the ScreenSource in first for screenName and the Analytics in second for
     * logSettingsTap.
     */
    constructor(analytics: Analytics) {
        kind = 25
        first = ScreenSource(analytics, 6)
        second = analytics
    }

    /**
     * Kind 4: openInputDialog navigates with the Navigator, and ObserveResult subscribes through
     * the recipient.
     */
    constructor(navigator: Navigator, dialogResultRecipient: DialogResultRecipient) {
        kind = 4
        first = navigator
        second = dialogResultRecipient
    }

    /**
     * Kind 10 looks up the declared field layoutDelegate on TreeNode by reflection and opens
     * access to it. If the lookup throws, first stays null and only a warning is logged.
     */
    constructor(logger: Logger) {
        kind = 10
        first = null
        second = logger
        try {
            val field: AccessibleObject = TreeNode::class.java.getDeclaredField("layoutDelegate")
            first = field
            field.isAccessible = true
        } catch (e: Exception) {
            logger.warn("Could not find LayoutNode.layoutDelegate field")
        }
    }

    /**
     * Kind 0 pairs the database with an InsertionAdapter built over that same database.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = InsertionAdapter(database, 3)
    }

    /**
     * Kind 15 is the Recaptcha continuation: the tenant (which may be null) becomes the map key,
     * and the holder receives the cached config and client task.
     */
    constructor(configHolder: RecaptchaConfigHolder, tenant: String?) {
        kind = 15
        first = tenant
        second = configHolder
    }

    /**
     * Kind 1 backs every suspend network method, each of which waits on the checker and then calls
     * the stub built over the channel with default call options.
     */
    constructor(networkChecker: NetworkChecker, channel: ManagedChannel) {
        kind = 1
        first = networkChecker
        second = ReshootStub(channel, CallOptions.DEFAULT, 1)
    }

    /**
     * Only kinds 7, 9, 21 and 24 get dedicated pairs. Kind 24 gets the layout-record map and the
     * sparse map of old changed holders that the recycler methods use. Every other kind gets a
     * 16-slot reference vector and a ReferenceQueue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            9 -> {
                first = ValueHolder(7)
                second = BindingSet()
            }
            21 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            24 -> {
                first = IndexedMap<RecyclerItemHolder, HolderRecord>(0)
                second = LongSparseMap<RecyclerItemHolder>(null)
            }
            else -> {
                first = ReferenceVector(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any?>()
            }
        }
    }

    /**
     * Kind 2 keeps the node and wraps the snapshot in state, which currentSnapshot reads back.
     */
    constructor(node: TreeNode, snapshot: NodeSnapshot) {
        kind = 2
        first = node
        second = States.createState(snapshot)
    }

    /**
     * Kind 17 attaches an EmojiEditHelper for the EditText; setEmojiEnabled, loadFromAttributes
     * and wrapInputConnection all reach it through the holder in second.
     */
    constructor(editText: EditText) {
        kind = 17
        first = editText
        val holder = EmojiHelperHolder()
        holder.helper = EmojiEditHelper(editText)
        second = holder
    }

    /**
     * Kind 22 passes this instance to the LRU cache it creates, and keeps the weak cache as the
     * place for bitmaps too large for that LRU.
     */
    constructor(maxSize: Int, weakCache: WeakCache) {
        kind = 22
        first = weakCache
        second = BitmapLruCache(maxSize, this)
    }

    /**
     * Kind 18 consumes program-association sections for the parser and reuses one 4-byte BitReader
     * for every table entry.
     */
    constructor(parser: TsParser) {
        kind = 18
        second = parser
        first = BitReader(ByteArray(4), 4)
    }

    /**
     * Needs the kind 25 instance, because it reaches the tracker through the Analytics stored in
     * second.
     */
    fun logSettingsTap(settingsScreenTapType: SettingsScreenTapType) {
        (second as Analytics).tracker
            .track(
                AnalyticsEvent.SETTINGS_SCREEN_TAP,
                EventParams(settingsScreenTap = SettingsTapParam(settingsScreenTapType))
            )
    }

    /**
     * A result code of 0 takes the success path: the typeface is posted to the callback. Any other
     * code posts a failure that carries the code. Both paths go through the Handler, so the
     * callback runs on that handler's thread.
     */
    fun onTypefaceResult(result: TypefaceResult) {
        val resultCode = result.result
        val handler = second as Handler
        val callback = first as FontCallback
        if (resultCode == 0) {
            handler.post(TaskRunnable(14, callback, result.typeface))
        } else {
            handler.post(FailureNotifier(callback, resultCode, 3))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun popFromLayout(holder: RecyclerItemHolder, flag: Int): AnimationInfo? {
        val layoutHolders = first as IndexedMap<RecyclerItemHolder, HolderRecord>
        val index = layoutHolders.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val record = layoutHolders.valueAt(index)
        if (record != null) {
            val flags = record.flags
            if ((flags and flag) != 0) {
                record.flags = flags and flag.inv()
                val remaining = record.flags
                val info: AnimationInfo?
                if (flag == 4) {
                    info = record.preInfo
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.postInfo
                }
                // Neither pre- nor post-layout info is left, so the record goes back to the pool.
                if ((remaining and 0xc) == 0) {
                    layoutHolders.removeAt(index)
                    // The record is reset before it goes back to the pool, so a record obtained
                    // later starts with no flags or info.
                    record.flags = 0
                    record.preInfo = null
                    record.postInfo = null
                    HolderRecord.pool.release(record)
                }
                return info
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun clearDisappearedFlag(holder: RecyclerItemHolder) {
        // Clears only bit 1 and leaves the pre and post bits alone; a holder without a record is
        // ignored.
        val record = (first as IndexedMap<RecyclerItemHolder, HolderRecord>).get(holder) ?: return
        record.flags = record.flags and 1.inv()
    }

    @Suppress("UNCHECKED_CAST")
    fun removeViewHolder(holder: RecyclerItemHolder) {
        val oldChangedHolders = second as LongSparseMap<RecyclerItemHolder>
        var i = oldChangedHolders.size() - 1
        while (i >= 0) {
            if (holder !== oldChangedHolders.valueAt(i)) {
                i--
                continue
            }
            val values = oldChangedHolders.values
            val value = values[i]
            val deleted = SparseMarkers.DELETED
            // A slot that is already deleted is left alone, so the garbage flag is set only for a
            // real removal.
            if (value !== deleted) {
                values[i] = deleted
                oldChangedHolders.garbage = true
            }
            break
        }
        val record = (first as IndexedMap<RecyclerItemHolder, HolderRecord>).remove(holder)
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            HolderRecord.pool.release(record)
        }
    }

    fun setEmojiEnabled(enabled: Boolean) {
        // Does nothing when the state already matches. Before toggling, a pending init callback is
        // unregistered from the registry so that it cannot fire later. When enabling, the current
        // text is processed at once with the registry's current load state.
        val watcher = ((second as EmojiHelperHolder).helper as EmojiEditHelper).watcher as EmojiWatcher
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val registry = EmojiRegistry.get()
                val callback = watcher.initCallback
                Conversions.checkNotNull(callback, "initCallback cannot be null")
                val lock = registry.initLock
                // The write lock guards the registry's callback list while it is changed.
                lock.writeLock().lock()
                try {
                    registry.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                val loadState = EmojiRegistry.get().loadState()
                EmojiWatcher.processOnEnable(watcher.editText, loadState)
            }
        }
    }

    suspend fun updateProfile(profileId: String, photos: List<String>): Any? {
        (first as NetworkChecker).awaitNetwork()
        val builder = UpdateProfileRequest.newBuilder()
        builder.addAllPhotos(photos)
        builder.setProfileId(profileId)
        val request = builder.build() as UpdateProfileRequest
        val stub = second as ReshootStub
        val response = stub.updateProfile(request, Metadata())
        return Conversions.toProfile(response.profile)
    }

    override fun openInputDialog(
        id: String,
        title: TitleText,
        message: UiText?,
        confirmLabel: UiText?,
        dismissLabel: UiText?,
        minValue: Long?,
        maxValue: Long?,
        payload: Parcelable?
    ) {
        // Each call creates a new random key, so the parameters stored under it never clash with
        // another open dialog. The parameters are stored before navigating, so they are already
        // there when the destination opens. Reflection supplies both the destination singleton
        // (INSTANCE) and its invoke(DialogKey), which builds the Direction.
        val params = DialogInputParams(id, title, message, confirmLabel, dismissLabel, minValue, maxValue, payload)
        val options = NavigateOptions.DEFAULT
        val destination = InputDialogDestination::class.java.getField("INSTANCE").get(InputDialogDestination::class.java)
        val invokeMethod = InputDialogDestination::class.java.getDeclaredMethod("invoke", DialogKey::class.java)
        val uniqueKey = UUID.randomUUID().toString()
        val key = DialogKey(uniqueKey)
        val direction = invokeMethod.invoke(destination, key) as Direction
        DialogParamsStore.put(key, params)
        AppLog.logger.debug("navigateSafe, uniqueKey = $uniqueKey, directionRoute = ${direction.route}")
        (first as Navigator).navigate(direction, options)
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    fun ObserveResult(callback: (Any?) -> Unit) {
        // Keyed on callback, so a new adapter is made only when a different callback is passed.
        val wrapped = remember(callback) { CallbackAdapter(7, callback) } as (Any?) -> Unit
        (second as DialogResultRecipient).OnResult(wrapped)
    }

    override fun consume(data: ByteReader) {
        // A section is ignored when its first byte is not 0 or its second byte lacks the top bit.
        // After skipping 6 more bytes, every remaining 4 bytes count as one entry: 12 bytes left
        // means 3 entries. Each entry has a 16-bit program number, 3 skipped bits and a 13-bit
        // PID. For example, bytes 00 01 E1 00 give program 1 and PID 256.
        if (data.readUnsignedByte() != 0) {
            return
        }
        if ((data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        data.skipBytes(6)
        val programCount = data.bytesLeft() / 4
        val parser = second as TsParser
        for (i in 0 until programCount) {
            val bits = first as BitReader
            data.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            if (programNumber == 0) {
                // Network PID, not a program map.
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                // A reader is added only for a new PID, so a repeated PID does not raise
                // remainingPmts twice.
                if (parser.payloadReaders.get(pid) == null) {
                    parser.payloadReaders.put(pid, SectionAssembler(ProgramMapReader(parser, pid)))
                    parser.remainingPmts++
                }
            }
        }
        // Runs after every entry has been read, so later data on PID 0 finds no reader in the map.
        parser.payloadReaders.remove(0)
    }

    @Suppress("UNCHECKED_CAST")
    fun add(value: Any?, name: String) {
        (first as ArrayList<String>).add("$name=$value")
    }

    /**
     * The BitReader and parser this consumer needs come from its constructor, so this hook has no
     * setup to do.
     */
    override fun initialize(timestampAdjuster: TimeAdjuster, output: OutputSink, idGenerator: TrackIds) {}

    override fun screenName(): ScreenName {
        return (first as ScreenSource).getScreen()
    }

    @Suppress("UNCHECKED_CAST")
    fun addToPostLayout(holder: RecyclerItemHolder, info: AnimationInfo?) {
        val layoutHolders = first as IndexedMap<RecyclerItemHolder, HolderRecord>
        var record = layoutHolders.get(holder)
        if (record == null) {
            record = HolderRecord.obtain()
            layoutHolders.put(holder, record)
        }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    fun buildProduct(): ProductQuery {
        // The checks run in order: the "first_party" type is rejected first, then a missing id,
        // then a missing type. For example, first "sku" with second "subs" passes all three.
        if ("first_party" == second as String?) {
            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
        }
        if (first as String? == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        if (second as String? == null) {
            throw IllegalArgumentException("Product type must be provided.")
        }
        return ProductQuery(this)
    }

    suspend fun createProfile(photos: List<String>, gender: Gender): Any? {
        (first as NetworkChecker).awaitNetwork()
        val builder = CreateProfileRequest.newBuilder()
        // Maps by ordinal; an ordinal outside 0 to 2 throws.
        val genderProto = when (gender.ordinal) {
            0 -> GenderProto.GENDER_MALE
            1 -> GenderProto.GENDER_FEMALE
            2 -> GenderProto.GENDER_OTHER
            else -> throw NoWhenBranchMatchedException()
        }
        builder.setGender(genderProto)
        builder.addAllPhotos(photos)
        val request = builder.build() as CreateProfileRequest
        val stub = second as ReshootStub
        val response = stub.createProfile(request, Metadata())
        return Conversions.toProfile(response.profile)
    }

    suspend fun createVeltenix(
        profileId: String,
        photoId: String,
        count: Int,
        imageSize: Size,
        faceRect: RectF
    ): Any? {
        (first as NetworkChecker).awaitNetwork()
        // The nested spec carries the image size and a face rectangle made of two points, (left,
        // top) and (right, bottom), taken from faceRect.
        val requestBuilder = CreateReshootRequest.newBuilder()
        val specBuilder = ReshootSpec.newBuilder()
        specBuilder.setProfileId(profileId)
        specBuilder.setPhotoId(photoId)
        specBuilder.setCount(count)
        val sizeBuilder = SizeProto.newBuilder()
        sizeBuilder.setWidth(imageSize.width)
        sizeBuilder.setHeight(imageSize.height)
        specBuilder.setImageSize(sizeBuilder.build() as SizeProto)
        val rectBuilder = RectProto.newBuilder()
        val topLeft = PointProto.newBuilder()
        topLeft.setX(faceRect.left)
        topLeft.setY(faceRect.top)
        rectBuilder.setTopLeft(topLeft.build() as PointProto)
        val bottomRight = PointProto.newBuilder()
        bottomRight.setX(faceRect.right)
        bottomRight.setY(faceRect.bottom)
        rectBuilder.setBottomRight(bottomRight.build() as PointProto)
        specBuilder.setFaceRect(rectBuilder.build() as RectProto)
        requestBuilder.setVeltenix(specBuilder.build() as ReshootSpec)
        val request = requestBuilder.build() as CreateReshootRequest
        val stub = second as ReshootStub
        val response = stub.createVeltenix(request, Metadata())
        return ReshootMapping.toVeltenix(response.veltenix)
    }

    suspend fun deleteProfile(profileId: String) {
        (first as NetworkChecker).awaitNetwork()
        // Like the other calls, it waits for connectivity first; the response is not read.
        val builder = DeleteProfileRequest.newBuilder()
        builder.setId(profileId)
        val request = builder.build() as DeleteProfileRequest
        val stub = second as ReshootStub
        stub.deleteProfile(request, Metadata())
    }

    suspend fun deleteVeltenix(veltenixId: String) {
        (first as NetworkChecker).awaitNetwork()
        val stub = second as ReshootStub
        val builder = DeleteReshootRequest.newBuilder()
        builder.setId(veltenixId)
        val request = builder.build() as DeleteReshootRequest
        stub.deleteVeltenix(request, Metadata())
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadAppState(): Result<Any?> {
        // Runs LoadAppStateBlock on the io dispatcher of second and returns its Result.
        val dispatcher = (second as DefaultDispatchers).io
        return withContext(dispatcher, LoadAppStateBlock(this, null) as suspend CoroutineScope.() -> Result<Any?>)
    }

    suspend fun getProfiles(): List<Any?> {
        (first as NetworkChecker).awaitNetwork()
        // Sends an empty request and converts each returned profile in order.
        val request = GetProfilesRequest.newBuilder().build() as GetProfilesRequest
        val stub = second as ReshootStub
        val response = stub.getProfiles(request, Metadata())
        return response.profilesList.map { Conversions.toProfile(it) }
    }

    override fun get(key: CacheKey): CachedValue? {
        // Reads only the strong LRU: a bitmap stored solely in the weak cache by set comes back as
        // null here.
        val entry = (second as BitmapLruCache).get(key)
        return if (entry != null) CachedValue(entry.bitmap, entry.extras) else null
    }

    suspend fun getReshoots(): List<Any?> {
        (first as NetworkChecker).awaitNetwork()
        val stub = second as ReshootStub
        // Sends the default empty request and maps every result with the same conversion that
        // getVeltenix uses.
        val request = GetReshootsRequest.getDefaultInstance()
        val response = stub.getReshoots(request, Metadata())
        return response.resultsList.map { ReshootMapping.toVeltenix(it) }
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        // Does not use first or second. A null listener stays null, NumberKeyListener and already
        // emoji-aware listeners are returned unchanged, and any other listener is wrapped.
        var result = listener
        if (listener !is NumberKeyListener) {
            if (listener !is EmojiAwareKeyListener) {
                if (listener == null) {
                    result = null
                } else if (listener !is NumberKeyListener) {
                    result = EmojiAwareKeyListener(listener)
                }
            }
        }
        return result
    }

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        // Uses the bitmap's allocation size as its cache cost. A bitmap that fits goes into the
        // LRU. A larger one, for example 8 units against a maxSize of 4, first has any old LRU
        // entry under key removed so get cannot return stale data.
        val size = BitmapMetrics.allocationSize(bitmap)
        val cache = second as BitmapLruCache
        if (size <= cache.maxSize()) {
            cache.put(key, CacheEntry(bitmap, extras, size))
        } else {
            // Too large for the strong cache; keep it only weakly.
            cache.remove(key)
            (first as WeakCache).set(key, bitmap, extras, size)
        }
    }

    fun currentSnapshot(): NodeSnapshot {
        // Reads the state created from the snapshot given to the constructor, or whatever value it
        // holds now.
        return (second as StateValue).value as NodeSnapshot
    }

    suspend fun getVeltenix(veltenixId: String): Any? {
        (first as NetworkChecker).awaitNetwork()
        val stub = second as ReshootStub
        // Waits for connectivity, fetches one item by id and converts its result.
        val builder = GetReshootRequest.newBuilder()
        builder.setId(veltenixId)
        val request = builder.build() as GetReshootRequest
        val response = stub.getVeltenix(request, Metadata())
        return ReshootMapping.toVeltenix(response.result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // For kind 8, a successful task whose Bundle contains "google.messenger" is replaced by a
        // send of the stored bundle; every other outcome returns the task unchanged. Any other
        // kind builds a Recaptcha client task. A failed task becomes a failure carrying its
        // message. When the check on the key path fails, the message names the tenant. Otherwise
        // the path must split into exactly 4 parts, so for "a/b/c/d" the site key is "d" and a
        // 2-part path is rejected.
        when (kind) {
            8 -> {
                val rpc = first as MessengerRpc
                if (task.isSuccessful) {
                    val result = task.result as Bundle?
                    if (result != null && result.containsKey("google.messenger")) {
                        return rpc.send(second as Bundle).onSuccessTask(RpcExecutors.executor, RpcContinuations.continuation)
                    }
                }
                return task
            }
            else -> {
                val clientTask: Task<RecaptchaTasksClient>
                if (!task.isSuccessful) {
                    val exception = task.exception
                    J_2.i(exception)
                    val message = exception!!.message
                    J_2.i(message)
                    clientTask = Tasks.forException(zzbw(message))
                } else {
                    val config = task.result as zzagm
                    val siteKeyPath = config.zza()
                    if (zzag.zzc(siteKeyPath)) {
                        clientTask = Tasks.forException(
                            zzbw("No Recaptcha Enterprise siteKey configured for tenant/project " + first as String?)
                        )
                    } else {
                        val parts: List<String> = zzx.zza('/').zza(siteKeyPath)
                        val siteKey: String? = if (parts.size != 4) null else parts[3]
                        if (TextUtils.isEmpty(siteKey)) {
                            clientTask = Tasks.forException(Exception("Invalid siteKey format $siteKeyPath"))
                        } else {
                            val holder = second as RecaptchaConfigHolder
                            val applicationContext = (holder.app as FirebaseApp).applicationContext as Application
                            clientTask = Recaptcha.getTasksClient(applicationContext, siteKey!!)
                            val cacheHolder = second as RecaptchaConfigHolder
                            val tenant = first as String?
                            synchronized(cacheHolder.lock) {
                                cacheHolder.config = config
                                (cacheHolder.clientTasks as HashMap<String?, Any?>).put(tenant, clientTask)
                            }
                        }
                    }
                }
                return clientTask
            }
        }
    }

    override fun toString(): String {
        // For kind 12, entries "a=1" and "b=null" with a target of class Foo print as Foo{a=1,
        // b=null}; the separator goes only between entries.
        return when (kind) {
            12 -> {
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val entries = first as ArrayList<*>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    fun loadIdentity(): Identity {
        // Either value is null when it was never stored or when the constructor wiped it after a
        // key change.
        val storage = second as PropertiesFile
        val userId = storage.properties.getProperty("user_id", null)
        val deviceId = storage.properties.getProperty("device_id", null)
        return Identity(userId, deviceId)
    }

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads the boolean at index 14 of the textView styleable and defaults to true when it is
        // absent. The array is recycled in finally even if reading throws, and the result is then
        // applied through setEmojiEnabled.
        val array = (first as EditText).context.obtainStyledAttributes(attrs, StyleableAttrs.textView, defStyleAttr, 0)
        val enabled = try {
            if (array.hasValue(14)) array.getBoolean(14, true) else true
        } finally {
            array.recycle()
        }
        setEmojiEnabled(enabled)
    }

    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo): EmojiAwareInputConnection? {
        // A null connection gives null. A connection that is already emoji-aware is returned
        // unchanged. Any other connection is wrapped around the helper's EditText.
        val holder = second as EmojiHelperHolder
        var result = connection
        if (connection == null) {
            result = null
        } else {
            val helper = holder.helper as EmojiEditHelper
            if (connection !is EmojiAwareInputConnection) {
                result = EmojiAwareInputConnection(helper.editText as EditText, connection, info)
            }
        }
        return result as EmojiAwareInputConnection?
    }

    fun onMessageTriggered(messageId: Int, bundle: Bundle) {
        // Bundles without a "name" are ignored, and missing params become an empty Bundle. The
        // "_o" value picks the receiver, and a null receiver drops the event.
        bundle.toString()
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events that Crashlytics itself triggered go to their own receiver.
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                first as t_2?
            } else {
                second as BreadcrumbReceiver?
            }
            receiver?.onEvent(params, name)
        }
    }

    override fun trimMemory(level: Int) {
        // Level 40 and above empties the cache, and levels 10 to 19 halve it (a size of 100 is
        // trimmed to 50). Every other level leaves the cache unchanged.
        val cache = second as BitmapLruCache
        if (level >= 40) {
            cache.evictAll()
        } else if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    companion object {
        @JvmStatic
        fun ofNames(vararg names: String): DispatchHolder {
            try {
                val byteStrings = arrayOfNulls<ByteSeq>(names.size)
                val buffer = SegmentBuffer()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = JsonEscapes.replacementChars
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (index in 0 until length) {
                        val c = name[index]
                        val replacement: String
                        if (c < '\u0080') {
                            // ASCII characters with no replacement-table entry, and all non-ASCII
                            // characters except U+2028 and U+2029, are not written one by one but
                            // copied in bulk as part of the unescaped run.
                            replacement = replacements[c.code] ?: continue
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < index) {
                            buffer.writeUtf8(last, index, name)
                        }
                        buffer.writeUtf8(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(last, length, name)
                    }
                    buffer.writeByte(34)
                    // Drop the leading quote.
                    buffer.readByte()
                    // Reading the whole remaining size empties the buffer, so the next name starts
                    // clean.
                    byteStrings[i] = buffer.readByteString(buffer.size)
                }
                val namesCopy = names.clone()
                return DispatchHolder(6, namesCopy, ByteSelect.of(*byteStrings))
            } catch (e: IOException) {
                // Writes to the in-memory buffer are treated as unable to fail, so any IOException
                // becomes an AssertionError.
                throw AssertionError(e)
            }
        }
    }
}
