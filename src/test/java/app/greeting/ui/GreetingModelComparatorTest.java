/*
 * Sorts four greeting cards with GreetingModelComparator and checks the resulting id order.
 */
package app.greeting.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Greeting cards show lowest priority number first; equal priorities keep their order. */
public class GreetingModelComparatorTest {

    private static GreetingUiModel card(String id, int priority) {
        GreetingUiModel model = new GreetingUiModel();
        model.id = id;
        model.priority = priority;
        return model;
    }

    @Test
    public void cardsSortByAscendingPriorityAndStayStableOnTies() {
        // usage and tip share priority 1. List.sort is stable, so usage stays ahead of tip as in
        // the input, followed by mask (2) and welcome (3).
        List<GreetingUiModel> cards = new ArrayList<>(Arrays.asList(
                card("welcome", 3), card("usage", 1), card("mask", 2), card("tip", 1)));
        cards.sort(new GreetingModelComparator());
        List<String> ids = new ArrayList<>();
        for (GreetingUiModel c : cards) {
            ids.add(c.id);
        }
        assertEquals(Arrays.asList("usage", "tip", "mask", "welcome"), ids);
    }
}
