/*
 * A traversal callback run at the start of a drag session: every attached node must have a null
 * pendingTarget, and throwIllegalState is called otherwise.
 */
package dragdrop

import dispatch.throwIllegalState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import traversal.TraversalAction

class ResetDragTargetFunction(
    dragEvent: DragEventContext,
    node: DragAndDropNode,
    val changedFlag: Ref.BooleanRef
) : Lambda<TraversalAction>(1), Function1<DragAndDropNode, TraversalAction> {
    
    override fun invoke(traversableNode: DragAndDropNode): TraversalAction {
        return if (traversableNode.isAttached) {
            if (traversableNode.pendingTarget != null) {
                throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
            } else {
                traversableNode.pendingTarget = null
                changedFlag.element = changedFlag.element
                TraversalAction.ContinueTraversal
            }
        } else {
            // A detached node causes its whole subtree to be skipped, not just the node itself,
            // and the traversal goes on elsewhere.
            TraversalAction.SkipSubtreeAndContinueTraversal
        }
    }
}
