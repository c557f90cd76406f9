package veltenix.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part only: the backend stand-in starts on loopback before the app (its system
 * properties point the app at it), Robolectric creates the app's own Application and launcher activity from the
 * manifest, the main looper idles, and the screen's text is printed after the start and after each
 * step. Not a test (its name keeps it out of the test run); the README gives the command.
 *
 * -Dlaunch.link=<deep link>   opens the activity with that link as its intent's data
 * -Dlaunch.steps="tap:Text;type:Label=value;back;wait"   steps, separated by ';'
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    private val roots = mutableListOf<ViewRootForTest>()

    @Test
    fun launch() {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        val app = RuntimeEnvironment.getApplication()
        goOnline(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("launch.link").orEmpty().takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        idle()
        printScreen("start", controller.get())
        for (step in System.getProperty("launch.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                step.startsWith("tap:") -> click(step.removePrefix("tap:"))
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                step == "back" -> (controller.get() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            }
            idle()
            printScreen(step, controller.get())
        }
    }

    companion object {
        private var backend: BackendStandIn? = null

        /** Started before Robolectric creates the App, so the app's graph is built against it. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend?.close()
        }
    }

    /** Runs the main looper, with time passing, until the app's background work has had its turn. */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
    }

    private fun attachedRoots() = roots.filter { it.view.isAttachedToWindow }

    private fun nodes(): List<SemanticsNode> = attachedRoots().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun label(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
    ).joinToString(" ")

    private fun find(text: String) = nodes().lastOrNull { label(it).contains(text) }
        ?: error("nothing on screen shows \"$text\"")

    private fun click(text: String) {
        var node: SemanticsNode? = find(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("\"$text\" is not clickable")
    }

    private fun type(text: String, value: String) {
        var node: SemanticsNode? = find(text)
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        node?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(value))
            ?: error("\"$text\" takes no text")
    }

    private fun printScreen(step: String, activity: Activity) {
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
