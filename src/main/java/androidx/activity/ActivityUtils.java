/*
 * Gathers unrelated helpers: screen density from a context, lookups in an event's
 * triggered-consequence map, fragment result delivery through the parent FragmentManager,
 * Status-to-exception conversion, and searches of a LayoutNode tree. findModifierNode and
 * findVisibleModifierNode scan one node's modifier chain, findAncestor walks up through parents,
 * and collectModifierNodes walks down through children, using findModifierNode to decide where to
 * stop descending.
 */
package androidx.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;

import events.Event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

import datautils.JsonUtils;

import density.Density;
import density.DensityImpl;

import layoutnode.LayoutNode;
import layout.node.MeasuringNode;

import common.FragmentResultWrapper;

import apierrors.ResolvableApiException;
import apierrors.ResolvableException;

import vectors.MutableVector;

import modifier.Modifier;

public class ActivityUtils {
    public static final Density createDensity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Pairs the display density with the user's font scale, for example 2.75 and 1.3 on a
        // device with enlarged text.
        return new DensityImpl(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
    }

    public static final String getConsequenceType(Event event) {
        Map<String, Object> map = event.data;
        // Reads data["triggeredconsequence"]["type"]. With no data map, null is passed down as the
        // container, and null is the default.
        return JsonUtils.getString(map == null ? null : JsonUtils.getValue(Object.class, map, "triggeredconsequence", null), "type", null);
    }

    public static final Map getConsequenceDetail(Event event) {
        Map<String, Object> map = event.data;
        // Same path as getConsequenceType, but returns the "detail" entry of the triggered
        // consequence.
        return JsonUtils.getValue(Object.class, map == null ? null : JsonUtils.getValue(Object.class, map, "triggeredconsequence", null), "detail", null);
    }

    public static final void setFragmentResultListener(Fragment fragment, String str, Function2 result) {
        // Passing the fragment as the lifecycle owner ties the listener for key str to that
        // fragment's lifecycle.
        fragment.getParentFragmentManager().setFragmentResultListener(str, fragment, new FragmentResultWrapper(result, 9));
    }

    public static final void setFragmentResult(Fragment fragment, String str, Bundle bundle) {
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        FragmentManager.LifecycleAwareResultListener resultListener = parentFragmentManager.mResultListeners.get(str);
        if (resultListener != null) {
            Lifecycle.State state = Lifecycle.State.STARTED;
            // Deliver right away only while the listener's lifecycle is at least started
            if (resultListener.mLifecycle.getCurrentState().isAtLeast(state)) {
                resultListener.mListener.onFragmentResult(str, bundle);
            } else {
                // A listener that has not reached STARTED gets nothing now, and the bundle is kept
                // in mResults under the key instead, as it is when no listener exists.
                parentFragmentManager.mResults.put(str, bundle);
            }
        } else {
            parentFragmentManager.mResults.put(str, bundle);
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Setting fragment result with key " + str + " and result " + bundle);
        }
    }

    public static ResolvableException toApiException(Status status) {
        // A status carrying a pending intent becomes a ResolvableApiException, and any other
        // status becomes a plain ResolvableException.
        return status.pendingIntent != null ? new ResolvableApiException(status) : new ResolvableException(status);
    }

    public static final LayoutNode findAncestor(LayoutNode layoutNode, Function1<? super LayoutNode, Boolean> function1) {
        Intrinsics.checkNotNullParameter(layoutNode, "<this>");
        Intrinsics.checkNotNullParameter(function1, "selector");
        // The node itself is never tested, because the first step moves to its parent. Reaching
        // the root's null parent returns null.
        while (true) {
            layoutNode = layoutNode.getParent();
            if (layoutNode == null) {
                return null;
            }
            if (function1.invoke(layoutNode).booleanValue()) {
                return layoutNode;
            }
        }
    }

    public static final List collectModifierNodes(LayoutNode layoutNode, List list) {
        MutableVector children = layoutNode.getChildren();
        int i = children.size;
        // A childless node returns the list unchanged; this guard is what lets the do-while below
        // read content[0] without its own size check.
        if (i <= 0) {
            return list;
        }
        Object[] objArr = children.content;
        int i2 = 0;
        // Only the first size entries of the backing array are read. A child whose chain holds a
        // matching node is added and not descended into; otherwise its children are searched, so
        // results come out in depth-first order into the caller's own list.
        do {
            Object obj = objArr[i2];
            LayoutNode layoutNode2 = (LayoutNode) obj;
            MeasuringNode node = findModifierNode(layoutNode2);
            if (node != null) {
                list.add(node);
            } else {
                collectModifierNodes(layoutNode2, list);
            }
            i2++;
        } while (i2 < i);
        return list;
    }

    public static final MeasuringNode findVisibleModifierNode(LayoutNode layoutNode) {
        Intrinsics.checkNotNullParameter(layoutNode, "<this>");
        Modifier.Node node = layoutNode.nodes.head;
        // Bit 8 of the kind sets marks the node kind searched for
        if ((node.aggregateChildKindSet & 8) != 0) {
            // The head's aggregate set covers the whole chain, so a clear flag there skips the
            // walk. The loop returns the first node that has the flag, is a MeasuringNode and has
            // valid layout info; otherwise it moves to child while the rest of the chain still
            // carries the flag.
            while (node != null) {
                if ((node.kindSet & 8) == 0 || !(node instanceof MeasuringNode) || !((MeasuringNode) node).getLayoutInfo().valid) {
                    if ((node.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                    node = node.child;
                } else {
                    return (MeasuringNode) node;
                }
            }
        }
        return null;
    }

    public static final MeasuringNode findModifierNode(LayoutNode layoutNode) {
        Intrinsics.checkNotNullParameter(layoutNode, "<this>");
        Modifier.Node node = layoutNode.nodes.head;
        // Same walk without the layout-info test, so a MeasuringNode with invalid layout info is
        // returned here. It expects nodes.head to be non-null.
        if ((node.aggregateChildKindSet & 8) != 0) {
            while (node != null) {
                if ((node.kindSet & 8) == 0 || !(node instanceof MeasuringNode)) {
                    if ((node.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                    node = node.child;
                } else {
                    return (MeasuringNode) node;
                }
            }
        }
        return null;
    }

    public static String getToolTypeName(int i) {
        // 1 gives Touch, 2 Mouse, 3 Stylus and 4 Eraser; 0 and every other value give Unknown.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? "Unknown" : "Eraser" : "Stylus" : "Mouse" : "Touch" : "Unknown";
    }
}
