/*
 * Orders GreetingUiModel instances by ascending priority, so lower numbers come first; equal
 * priorities compare as 0 and keep their relative order in a stable sort.
 */
package app.greeting.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class GreetingModelComparator implements
        Comparator<GreetingUiModel> {

    @Override
    public int compare(GreetingUiModel model1, GreetingUiModel model2) {
        Intrinsics.checkNotNullParameter(
                model1, "model1");
        Intrinsics.checkNotNullParameter(
                model2,"model2");
        return (model1.priority == model2.priority) ? 0
                : (model1.priority > model2.priority) ? 1 : -1;
    }
}
