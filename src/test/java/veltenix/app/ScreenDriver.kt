package veltenix.app

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part, shared by the launcher and the tests that walk the app: Robolectric creates the
 * app's own launcher activity from the manifest (with a deep link as its data, if given), and the
 * screen is read and tapped through the Compose semantics of its windows.
 */
class ScreenDriver {
    private val roots = mutableListOf<ViewRootForTest>()

    init {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
    }

    lateinit var activity: Activity
        private set

    fun launch(link: String? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        goOnline(app)
        // The person answers the notifications prompt with "Allow".
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        link?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        idle()
        return activity
    }

    /** Runs the main looper, with time passing, until the app's background work has had its turn. */
    fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
    }

    /**
     * One step of a walk: "tap:Text", "type:Label=value", "back", "route:a/route", "start:Class",
     * "browser", "intent:link-or-extra" or "pick:uri,uri" (the person picks those images in the gallery the app opened);
     * then the looper idles.
     */
    fun step(step: String) {
        when {
            step.startsWith("tap:") -> click(step.removePrefix("tap:"))
            step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
            step == "back" -> (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            step.startsWith("route:") -> openRoute(step.removePrefix("route:"))
            step.startsWith("start:") -> start(step.removePrefix("start:"))
            step == "browser" -> browser()
            step.startsWith("pick:") -> pick(step.removePrefix("pick:").split(',').map { Uri.parse(it.trim()) })
            step.startsWith("intent:") -> newIntent(step.removePrefix("intent:"))
        }
        idle()
    }

    /**
     * "start:ClassName": the host starts that activity of the app by its component, as the app's
     * own explicit intent (or `am start -n`) does. An app that ends its process there (System.exit)
     * ends the walk: the step fails telling the exit status.
     */
    private fun start(className: String) {
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), className)
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            activity = Robolectric.buildActivity(Class.forName(className).asSubclass(Activity::class.java), intent).setup().get()
        } catch (e: Exception) {
            val exit = generateSequence<Throwable>(e) { it.cause }.firstOrNull { it is SecurityException && it.message!!.startsWith("exit ") } ?: throw e
            error("the app's process exited with status ${exit.message!!.removePrefix("exit ")} while starting $className")
        } finally {
            System.setSecurityManager(previous)
        }
    }

    /** The browser's part: it takes the view intent the app started last and shows which page it opens. */
    private fun browser() {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        println("=== browser: " + (intent?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString ?: "no page opened"))
    }

    /** The system hands the running activity a new intent: a link as its data, else a boolean extra set to true. */
    private fun newIntent(spec: String) {
        val intent = Intent(activity, activity.javaClass)
        if ("://" in spec) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(spec) else intent.putExtra(spec, true)
        android.app.Instrumentation().callActivityOnNewIntent(activity, intent)
    }

    /** The labels of what the screen shows now, in tree order. */
    fun texts(): List<String> = nodes().map { label(it) }.filter { it.isNotEmpty() }

    private fun attachedRoots() = roots.filter { it.view.isAttachedToWindow }

    private fun nodes(): List<SemanticsNode> = attachedRoots().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun label(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
    ).joinToString(" ")

    /** The last node labelled [text] exactly, else the last whose label contains it ("Cancel" is not "Cancel anytime"). */
    private fun find(text: String) = nodes().let { all -> all.lastOrNull { label(it) == text } ?: all.lastOrNull { label(it).contains(text) } }
        ?: error("nothing on screen shows \"$text\"")

    /** A tap: on a disabled node (a button the screen turned off) it does nothing, as on a device. */
    private fun click(text: String) {
        var node: SemanticsNode? = find(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        if (node != null && SemanticsProperties.Disabled in node.config) return
        node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("\"$text\" is not clickable")
    }

    private fun type(text: String, value: String) {
        var node: SemanticsNode? = find(text)
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        node?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(value))
            ?: error("\"$text\" takes no text")
    }

    /** Opens a route of the app's nav host, as a screen of the app navigating there would. */
    private fun openRoute(route: String) {
        // The nav host's controller is reached through the observer it adds to the activity's lifecycle.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap")
            .apply { isAccessible = true }.get((activity as ComponentActivity).lifecycle) as Iterable<*>
        val navController = observers.mapNotNull { (it as Map.Entry<*, *>).key }.mapNotNull { observer ->
            observer.javaClass.declaredFields.firstOrNull { NavController::class.java.isAssignableFrom(it.type) }
                ?.apply { isAccessible = true }?.get(observer) as NavController?
        }.last()
        navController.navigate(route)
    }

    /** The gallery is another app: answers the activity the app started for a result with the picked images. */
    private fun pick(uris: List<Uri>) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no gallery is open")
        val picked = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uris.first()).apply { clipData = picked })
    }

    fun printScreen(step: String) {
        println("=== $step: ${activity.javaClass.simpleName}")
        for (root in attachedRoots()) printNode(root.semanticsOwner.rootSemanticsNode, 0)
        printViews(activity.window.decorView, 0)
    }

    private fun printNode(node: SemanticsNode, depth: Int) {
        val text = label(node)
        val clickable = node.config.getOrNull(SemanticsActions.OnClick) != null
        if (text.isNotEmpty() || clickable) println("  ".repeat(depth) + text + if (clickable) " <clickable>" else "")
        node.children.forEach { printNode(it, depth + 1) }
    }

    private fun printViews(view: View, depth: Int) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  ".repeat(depth) + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), depth)
    }
}
