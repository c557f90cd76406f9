/*
 * A drag-and-drop node that passes drag events down a tree of nodes of the same type.
 * currentTarget is the child last found under the drag position, and pendingTarget is a second
 * delegate. updateDragTarget hit-tests, switches targets and sends entered or exited events, then
 * recurses so that each level tracks its own target. dragExited clears currentTarget, and onDetach
 * clears both targets.
 */
package dragdrop

import android.support.v4.media.session.b_2
import app.ui.helpers2.ComposeHelpers
import kotlin.jvm.internal.Ref
import ui.alignment.DelegatingNode
import platform.LayoutOwner
import traversal.TraversableNode

class DragAndDropNode(val owner: LayoutOwner) : DelegatingNode(), TraversableNode, DragNode {
    var pendingTarget: DragNode? = null
    var currentTarget: DragNode? = null

    override fun onDetach() {
        pendingTarget = null
        currentTarget = null
    }

    override fun traverseKey(): Any? = TaskCallback.key

    fun hasDropTarget(dragEvent: DragEventContext): Boolean {
        // currentTarget's answer is final whenever it is set, even when that answer is false;
        // pendingTarget is asked only when there is no current target, and the result is false if
        // neither is set.
        return currentTarget?.let { (it as DragAndDropNode).hasDropTarget(dragEvent) }
            ?: if (pendingTarget != null) (pendingTarget as DragAndDropNode).hasDropTarget(dragEvent) else false
    }

    fun dragEntered(dragEvent: DragEventContext) {
        // The let block yields a non-null Unit, so currentTarget receives the event only when
        // pendingTarget is null.
        pendingTarget?.let { (it as DragAndDropNode).dragEntered(dragEvent) }
            ?: currentTarget?.let { (it as DragAndDropNode).dragEntered(dragEvent) }
    }

    fun dragExited(dragEvent: DragEventContext) {
        pendingTarget?.let { (it as DragAndDropNode).dragExited(dragEvent) }
        currentTarget?.let { (it as DragAndDropNode).dragExited(dragEvent) }
        // Clearing this makes the next updateDragTarget treat any hit as a fresh entry.
        currentTarget = null
    }

    fun updateDragTarget(dragEvent: DragEventContext) {
        val currentNode = currentTarget
        // The current child stays the target while the drag position is still over it
        val hitNode = currentNode?.takeIf {
            val position = dragEvent.event
            HitTester.hitTest(it, ComposeHelpers.packFloats(position.x, position.y))
        }
        
        val targetNode = if (hitNode != null) {
            hitNode
        } else {
            // When the current child is no longer hit, the traversal with FindDropTargetFunction
            // fills targetRef with the first matching node; a detached node searches nothing and
            // gets no target.
            val targetRef = Ref.ObjectRef<TraversableNode?>()
            if (node.isAttached) {
                b_2.N(this, FindDropTargetFunction(targetRef, this, dragEvent))
                targetRef.element as DragNode?
            } else {
                null
            }
        }
        
        // Entering from no target: the new target is entered and updated so its own children are
        // resolved, and then pendingTarget is exited.
        if (targetNode != null && currentNode == null) {
            with(targetNode as DragAndDropNode) {
                dragEntered(dragEvent)
                updateDragTarget(dragEvent)
            }
            pendingTarget?.let { (it as DragAndDropNode).dragExited(dragEvent) }
        } else if (targetNode == null && currentNode != null) {
            pendingTarget?.let {
                with(it as DragAndDropNode) {
                    dragEntered(dragEvent)
                    updateDragTarget(dragEvent)
                }
            }
            (currentNode as DragAndDropNode).dragExited(dragEvent)
        } else if (targetNode != currentNode) {
            if (targetNode != null) {
                with(targetNode as DragAndDropNode) {
                    dragEntered(dragEvent)
                    updateDragTarget(dragEvent)
                }
            }
            currentNode?.let { (it as DragAndDropNode).dragExited(dragEvent) }
        } else if (targetNode != null) {
            (targetNode as DragAndDropNode).updateDragTarget(dragEvent)
        } else {
            // No target before or after: the update is forwarded to pendingTarget so its subtree
            // keeps tracking.
            pendingTarget?.let { (it as DragAndDropNode).updateDragTarget(dragEvent) }
        }
        
        // Stored only after the events are sent, so the nested calls above still see the old
        // value.
        currentTarget = targetNode
    }

    fun dragDropped(dragEvent: DragEventContext) {
        // Routed the same way as dragEntered: pendingTarget first, otherwise currentTarget.
        pendingTarget?.let { (it as DragAndDropNode).dragDropped(dragEvent) }
            ?: currentTarget?.let { (it as DragAndDropNode).dragDropped(dragEvent) }
    }
}
