/*
 * Holds one untyped target and implements many unrelated callback interfaces, and each method
 * casts that target to the type its callback needs, so which methods work depends on what the
 * constructor received. Playback methods read a PlaybackState and selection methods drive a
 * PlayerController. Attribution callbacks post to an AnalyticsManager and log. Other helpers build
 * an HTTP POST connection from an AnalyticsConfig, register a reflective window-layout listener
 * through a ClassLoader, or copy values into a LinkedHashMap. A target of the wrong type fails
 * with ClassCastException, or with NullPointerException where `!!` is used.
 */
package app.bridge

import activity.result.ActivityResultCallback
import app.analytics3.AnalyticsManager
import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.work.impl.WorkDatabase
import auth.TaskResult
import callbacks.ProgressListener
import callbacks.ResultListener
import cancellation.HandwritingResultCallback
import com.appsflyer.AppsFlyerConversionListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import config.AnalyticsConfig
import consumer.WindowConsumer
import contextual.ContextHolder
import app.ui.compose2.ContextProvider
import coroutines.PendingContinuation
import factory.Listener
import fragments.ConfigSource
import fragments.PermissionEntry
import fragments.PermissionRequest
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import graphics.ContextProviderHolder
import graphics.GestureListener
import graphics.PathShape
import graphics.PathWrapper
import immutable.CompletedTask
import input.PlaybackItem
import loaders.TaskCompleter
import loading.ConsentState
import app.logging.Logger2
import measure.MeasureNode
import network.ChoosePhotosEffect
import app.ui.support.ItemInfo
import pager.PageLayout
import pager.PlaybackState
import ranges.InputEditorState
import selection.PlayerController
import selection.QueryAllContinuation
import selection.SelectionListener
import state.ComposeRuntimeHelper
import state.FloatState
import state.IntState
import state.Task2
import strings.StringFormatter
import text.InputMode
import tracking.MainAnalytics
import window.ConsumerProxyHandler
import window.LayoutListenerHandle
import zones.ServerZone
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlin.reflect.KClass

class ListenerAdapter(@JvmField var target: Any?) : ResultListener, GestureListener, Listener, SelectionListener,
    OnFailureListener, AppsFlyerConversionListener, ActivityResultCallback, HandwritingResultCallback,
    Continuation<Any?, Any?> {
    constructor() : this(null)
    constructor(loader: ClassLoader) : this(loader as Any?)
    constructor(workDatabase: WorkDatabase) : this(workDatabase as Any?)
    /**
     * Flag 16 gives a main-looper Handler whose messages are asynchronous. Any other value gives
     * an empty LinkedHashMap, which is the shape putAllConverted later casts target to.
     */
    constructor(flag: Int) : this(
        if (flag == 16) Handler.createAsync(Looper.getMainLooper())
        else  LinkedHashMap<String, Any?>()
    )

    /**
     * Load state 1 returns a task already completed with true. Otherwise a false state is created
     * and handed, together with this adapter, to a TaskCompleter registered as a ConsentState
     * callback.
     */
    fun getInitTask(): Task2 {
        val e = ConsentState.getInstance()
        // Already loaded: a fixed state; otherwise a state updated once loading completes
        val e1: Task2 = if(e.getLoadState() == 1) {
            CompletedTask(true)
        } else {
            val e0 = ComposeRuntimeHelper.newState(false)
            e.registerCallback(TaskCompleter(e0, this))
            e0
        }
        return e1
    }

    @Throws(IOException::class)
    fun openConnection(): ChoosePhotosEffect {
        val e : AnalyticsConfig = target!! as AnalyticsConfig
        val s: String? = e.serverUrl
        // A non-empty serverUrl always wins. Otherwise the endpoint comes from serverZone (EU or
        // any other zone) and useBatch, giving four fixed URLs; for example, EU with useBatch
        // false picks the EU httpapi endpoint.
        val s0: String =
            if (s != null && s.length!= 0) {
                e.serverUrl!!
            } else {
                if (e.serverZone === ServerZone.EU) {
                    if (e.useBatch) "https://api.eu.amplitude.com/batch"
                    else  "https://api.eu.amplitude.com/2/httpapi"
                } else {
                    if (e.useBatch) "https://api2.amplitude.com/batch"
                    else "https://api2.amplitude.com/2/httpapi"
                }
            }
        lateinit var url : URL
        try{
            // A malformed URL is rethrown as IOException, so callers only deal with the single
            // exception type this method declares.
            url = URL(s0)
        } catch (ex: MalformedURLException) {
            throw IOException(StringFormatter.concat("Attempted to use malformed url: ", s0), ex)
        }
        // The cast assumes an http or https URL; any other scheme would fail here with
        // ClassCastException.
        val httpUrlConnection: HttpURLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        httpUrlConnection.requestMethod = "POST"
        httpUrlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        httpUrlConnection.setRequestProperty("Accept", "application/json")
        httpUrlConnection.doOutput = true
        httpUrlConnection.doInput = true
        // Both timeouts are in milliseconds, so connecting may take up to 15 seconds.
        httpUrlConnection.connectTimeout = 15000
        httpUrlConnection.readTimeout = 201000
        // Fetching the output stream opens the connection, so every request property above must be
        // set first; setting them afterwards throws IllegalStateException. doOutput must already
        // be true or this call fails.
        val outputStream: OutputStream = httpUrlConnection.outputStream
        return ChoosePhotosEffect(httpUrlConnection, outputStream, this)
    }

    override fun getCount(): Int {
        val e = target!! as PlaybackState
        return e.itemCount()
    }

    /**
     * Visible items return their measured offset. Others are extrapolated, for example
     * currentIndex 2, i 5, itemSize 100, spacing 10, offset fraction 0.25 and stride 110 give
     * 3*110 - 0.25*110 = 302.5.
     */
    override fun getOffsetForIndex(i: Int): Float {
        val e = target!! as PlaybackState
        val obj = e.layoutInfo().visibleItems.firstOrNull { (it as ItemInfo).index == i }
        // Items outside the visible range are estimated from the item size and spacing
        return if (obj == null)  {
            ((i - e.currentIndex()).toFloat()
                    * (e.itemSize() + (e.sizeFlow.value as PageLayout).spacing)
                    - (e.store.offsetState as FloatState).current() * e.itemStride()
                    )
        } else {
            (obj as ItemInfo).offset
        }
    }

    override fun getMode(): Int {
        val e = target!! as PlaybackState
        return  e.mode
    }

    override fun getIndex(): Int {
        val e = target!! as PlaybackState
        return e.index
    }

    override fun getLastItemIndex(): Int {
        val e = target!! as PlaybackState
        // Throws NoSuchElementException when no items are visible.
        return ((e.layoutInfo().visibleItems.last()) as ItemInfo).index
    }

    companion object {
        // Falls back to the error stream when the request failed
        @JvmStatic
        fun getResponseStream(connection: HttpURLConnection): InputStream {
            val ex: InputStream
            try {
                ex = connection.getInputStream()
            } catch (e: IOException) {
               // If the error stream is null, the original IOException is rethrown, so callers get
               // either a non-null stream or an exception.
               return connection.getErrorStream() ?: throw e
            }
            return ex
        }
    }

    override fun onPermissionsResult(o: Any) {
        // Keys and values come from the same map iteration order, so index i of the names lines up
        // with index i of the results.
        val s = (o as Map<String, *>).keys.toTypedArray()
        val obj = ArrayList(o.values)
        val obj0 = IntArray(obj.size)
        var i = 0
        while (i < obj.size) {
            // Granted becomes 0 and denied becomes -1, the same values as the platform's granted
            // and denied permission constants.
            obj0[i] = if ((obj[i] as Boolean)) 0 else -1
            i = i + 1
        }
        val e = target!! as PermissionRequest
        // The oldest pending request is removed even when no callback matches its name, and an
        // empty queue drops the result without delivering it.
        val obj1 = e.pending.pollFirst()
        if (obj1 != null) {
            val s0 = (obj1 as PermissionEntry).name
            e.callback.findByName(s0)?.onRequestPermissionsResult(obj1.requestCode, s, obj0)
        }
    }

    /**
     * Acts only when the controller is enabled, its text is non-empty and a layout result exists.
     * The return value tells the caller whether the press was handled.
     */
    override fun tryPlayAt(position: Long, touchListener:QueryAllContinuation): Boolean {
        val e = target as PlayerController
        if (e.isEnabled() && e.currentValue().content.text.length != 0) {
            val tmp = e.layoutState
            if (tmp != null && tmp.layoutResult() != null) {
                val item: PlaybackItem = e.currentValue()
                selectAt(item, position, false, touchListener)
                return true
            }
        }
        return false
    }

    override fun seekToTime(l: Long, touchListener: QueryAllContinuation): Boolean {
        val e = target as PlayerController
        if (e.isEnabled() && e.currentValue().content.text.length != 0) {
            val tmp = e.layoutState
            if (tmp != null && tmp.layoutResult() != null) {
                // dragStart must be set before selectAt, which reads it back. dragOffset -1 is
                // reset for the new drag.
                e.timer?.start()
                e.dragStart = l
                e.dragOffset = -1
                e.updateVisibility(true)
                val item: PlaybackItem = e.currentValue()
                selectAt(item, e.dragStart, true, touchListener)
                return true
            }
        }
        return false
    }

    override fun clearPending() {
    }

    /**
     * Builds a dynamic proxy implementing the Consumer interface loaded through target, then
     * passes it reflectively to addWindowLayoutInfoListener. The returned handle keeps the remove
     * method, obj and that same proxy instance, because removal needs that exact proxy. A missing
     * method throws NoSuchMethodException.
     */
    fun addLayoutListener(obj: Any, clazz: KClass<*>, activity: Activity, consumer: WindowConsumer): LayoutListenerHandle {
        // The listener is a java.util.function.Consumer proxy registered through reflection
        val consumerHandler = ConsumerProxyHandler(clazz, consumer)
        val consumerInstance = arrayOf(loadConsumerClass())
        val listenerInstance = Proxy.newProxyInstance(target as ClassLoader?, consumerInstance, consumerHandler)

        obj.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, loadConsumerClass())
            .invoke(obj, activity, listenerInstance)

        val newLayoutWatcher = LayoutListenerHandle(obj.javaClass.getMethod("removeWindowLayoutInfoListener", loadConsumerClass()), obj, listenerInstance)
        return newLayoutWatcher
    }

    /**
     * The size, layout direction and density are ignored, and the result wraps target only.
     */
    override fun createState(l: Long, k: LayoutDirection, b: Density): ContextProviderHolder {
        val e = target as PathWrapper
        return PathShape(e)
    }

    override fun setProgress(position: Int, duration: Int) {
        val e = target as PlaybackState
        // Example: duration 55 with itemStride 110 gives an offset fraction of 0.5.
        val progress: Float = duration.toFloat() / e.itemStride()
        val e1 = e.store

        (e1.indexState as IntState).update(position)
        (e1.rangeListener as ProgressListener).update(position)
        (e1.offsetState as FloatState).update(progress)

        // The index, range and offset states are all updated before remeasure, so the node
        // measures against the new values.
        e1.lastKey = null
        val value = e.stateFlow.value
        if (value != null) {
            (value as MeasureNode).remeasure()
        }
    }

    /**
     * Only logs; nothing is posted.
     */
    override fun onAttributionFailure(s: String?) {
        val s0 = StringFormatter.concat("onAttributionFailure, error = ", s)
        Logger2.tree.log(s0)
    }

    override fun onConversionDataFail(s: String?) {
        // A null error is still logged but never posted.
        if (s != null) {
            (target as AnalyticsManager).conversionErrors.post(s)
        }
        val s0 = StringFormatter.concat("onConversionDataFail, error = ", s)
        Logger2.tree.log(s0)
    }

    override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
        // A null map is logged as "null" but not posted.
        if (map != null) {
            (target as AnalyticsManager).conversionData.post(map)
        }
        val s = "onConversionDataSuccess, data = " + map
        Logger2.tree.log(s)
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String>?) {
        val s = "onAppOpenAttribution, data = " + map
        Logger2.tree.log(s)
    }

    /**
     * A collapsed selection from updateSelection switches the controller to Cursor mode, and a
     * non-empty range switches it to Selection.
     */
    fun selectAt(item: PlaybackItem, position: Long, b: Boolean, touchListener: QueryAllContinuation) {
        val s: InputMode = if (InputEditorState.isCollapsed(PlayerController.updateSelection(target as PlayerController, item, position, b,false,touchListener, false))) InputMode.Cursor else InputMode.Selection
        (target as PlayerController).setMode(s)
    }

    /**
     * On success the fragment is replaced with "fac=" plus the result value; on failure the URI is
     * returned unchanged. A failed task with a null exception throws NullPointerException.
     */
    override fun then(task:Task<Any?>): Any? {
        val i = GenericIdpActivity.M
        val builder = (target as Uri).buildUpon()
        if (task.isSuccessful) {
            val result = task.result as TaskResult
            val throwable = result.error
            if (throwable!= null) {
                val s0 = throwable.toString()
            }
            builder.fragment("fac=" + result.value)
        } else {
            val s1 = task.exception!!.message
        }
        return builder.build()
    }

    /**
     * Resumes the waiting coroutine with the exception, so it resumes by throwing.
     */
    override fun onFailure(exception: Exception) {
        val s: PendingContinuation = target as PendingContinuation
        s.resumeWith(Result.failure(exception))
    }

    override fun create(): Any {
        val activity = ((target as MainAnalytics).holder as ContextHolder).context
        return ContextProvider(activity)
    }

    /**
     * Loads the class by name through target and throws ClassNotFoundException where the runtime
     * lacks it.
     */
    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        val consumerClass = (target as ClassLoader).loadClass("java.util.function.Consumer")
        return consumerClass
    }

    override fun onCancel() {
        val s = target as ConfigSource
        s.cancel()
    }

    /**
     * Keys must be non-null, or `!!` throws. Entries already copied stay in the map if a later
     * entry throws.
     */
    fun putAllConverted (values: HashMap<String?, Any?>) {
        values.forEach{
            val k = it.key!!
            val v = it.value
            val targetMap = target as LinkedHashMap<String, Any?>
            if (v != null) {
                // Primitive arrays are stored boxed; other types are rejected
                val vv = when(val x = v::class) {
                    // Matching is on the exact runtime class, so Short, Char and other types fall
                    // through to the exception.
                    Boolean::class,
                    Byte::class,
                    Int::class,
                    Long::class,
                    Float::class,
                    Double::class,
                    String::class,

                    Array<Boolean>::class,
                    Array<Byte>::class,
                    Array<Int>::class,
                    Array<Long>::class,
                    Array<Float>::class,
                    Array<Double>::class,
                    Array<String>::class -> v
                    // Primitive arrays are boxed, for example an IntArray of 1 and 2 becomes an
                    // Array<Int> holding 1 and 2.
                    BooleanArray::class -> (v as BooleanArray).toTypedArray()
                    ByteArray::class -> (v as ByteArray).toTypedArray()
                    IntArray::class -> (v as IntArray).toTypedArray()
                    LongArray::class -> (v as LongArray).toTypedArray()
                    FloatArray::class -> (v as FloatArray).toTypedArray()
                    DoubleArray::class -> (v as DoubleArray).toTypedArray()
                    else ->  throw IllegalArgumentException("Key $k has invalid type $x")
                }
                targetMap[k] = vv
            } else {
                // Null values are stored as null without a type check.
                targetMap[k] = v
            }
        }

    }
}
