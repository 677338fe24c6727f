/*
 * Adapts ComponentActivity.reportFullyDrawn to a Function0 that calls it on the held activity at
 * each invoke and returns null.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class FullyDrawnAction implements Function0 {
    public final ComponentActivity activity;

    public FullyDrawnAction(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
