package layout.node;

import kotlin.jvm.internal.Intrinsics;

import layout.node.n_2;
import layout.node.u_2;
import layout.node.x_2;

public final class NodeHolders {
    /**
     * Returns the node's coordinator, or its successor t when conditions below hold; Intrinsics.checkNotNull checks
     * each for null.
     */
    public static final u_2 requireCoordinator(NodeHolder $this$requireCoordinator, int kind) {
        Intrinsics.checkNotNullParameter($this$requireCoordinator, "$this$requireCoordinator");
        u_2 coordinator = $this$requireCoordinator.getNode().f;
        Intrinsics.checkNotNull(coordinator);
        // Move past the coordinator when it belongs to this holder itself and the kind calls for it
        if (coordinator.p() == $this$requireCoordinator && x_2.a(kind)) {
            coordinator = coordinator.t;
            Intrinsics.checkNotNull(coordinator);
        }
        return coordinator;
    }

    /**
     * Throws IllegalStateException when the node has no coordinator yet; otherwise returns its s.
     */
    public static final n_2 requireHostNode(NodeHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        u_2 coordinator = holder.getNode().f;
        if (coordinator == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        return coordinator.s;
    }
}
