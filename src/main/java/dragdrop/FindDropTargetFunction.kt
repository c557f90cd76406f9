/*
 * A traversal callback used by updateDragTarget to look for a drop target. A visited node is
 * accepted only if the owner's DragAndDropManager lists it in interestedNodes and the drag
 * position hit-tests inside it. The first match is stored in resultRef, and the traversal is
 * cancelled there.
 */
package dragdrop

import app.ui.helpers2.ComposeHelpers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import platform.DragAndDropManager
import platform.Owner
import traversal.OwnerLookup
import traversal.TraversableNode
import traversal.TraversalAction

class FindDropTargetFunction(
    val resultRef: Ref.ObjectRef<TraversableNode?>,
    val node: DragAndDropNode,
    val dragEvent: DragEventContext
) : Lambda<TraversalAction>(1), Function1<TraversableNode, TraversalAction> {
    
    override fun invoke(traversableNode: TraversableNode): TraversalAction {
        // Every visited node must be a DragAndDropNode; any other type throws ClassCastException.
        val dragNode = traversableNode as DragAndDropNode
        // The manager is looked up again for each visited node, through the owner of the searching
        // node rather than the visited one.
        val dragAndDropManager = (OwnerLookup.requireOwner(node) as Owner).dragAndDropManager as DragAndDropManager
        
        if (dragAndDropManager.interestedNodes.contains(dragNode)) {
            val position = dragEvent.event
            if (HitTester.hitTest(dragNode, ComposeHelpers.packFloats(position.x, position.y))) {
                resultRef.element = traversableNode
                return TraversalAction.CancelTraversal
            }
        }
        return TraversalAction.ContinueTraversal
    }
}
