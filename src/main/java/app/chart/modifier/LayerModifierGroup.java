/*
 * Runs render callbacks in four fixed layers, keyed 0 to 3, each a ModifierList made in the
 * constructor. execute passes one surface and context to layer 0 first and layer 3 last, and each
 * list calls its callbacks in the order they were added. Callers register work by fetching a layer
 * with getGroup and adding to its modifiers list. dispose empties every list but keeps the four
 * layers, so they can be filled again.
 */
package app.chart.modifier;

import android.util.SparseArray;

import functional.BiCallback;
import observable.DisposableHolder;
import rendering.core.RenderContext;
import rendering.core.RenderPass;
import rendering.core.RenderSurface;

import java.util.ArrayList;

public final class LayerModifierGroup extends DisposableHolder implements RenderPass {
    public final SparseArray<ModifierList> groups = new SparseArray<>();

    public LayerModifierGroup() {
        groups.put(0, new ModifierList());
        groups.put(1, new ModifierList());
        groups.put(2, new ModifierList());
        groups.put(3, new ModifierList());
    }

    @Override
    public void execute(RenderSurface renderSurface, RenderContext renderContext) {
        // The order is fixed here rather than taken from the SparseArray, so callbacks under a
        // lower key always run before those under a higher one.
        groups.get(0).execute(renderSurface, renderContext);
        groups.get(1).execute(renderSurface, renderContext);
        groups.get(2).execute(renderSurface, renderContext);
        groups.get(3).execute(renderSurface, renderContext);
    }

    @Override
    public void dispose() {
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            groups.valueAt(i).modifiers.clear();
        }
    }

    public ModifierList getGroup(int groupId) {
        // SparseArray.get returns null for any key other than the four put in the constructor.
        return groups.get(groupId);
    }

    public static final class ModifierList extends DisposableHolder implements RenderPass {
        public final ArrayList<BiCallback<RenderSurface, RenderContext>> modifiers = new ArrayList<>();

        @Override
        public void execute(RenderSurface renderSurface, RenderContext renderContext) {
            // The size is read once, so a callback appended to this list during the pass does not
            // run until the next execute.
            int size = modifiers.size();
            for (int i = 0; i < size; i++) {
                modifiers.get(i).invoke(renderSurface, renderContext);
            }
        }

        @Override
        public void dispose() {
            modifiers.clear();
        }
    }
}
