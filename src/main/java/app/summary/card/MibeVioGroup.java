/*
 * Groups therapy entries under a title; both fields start empty and are public so they can be
 * filled in place.
 */
package app.summary.card;

import java.util.ArrayList;

public final class MibeVioGroup {
    public ArrayList<TherapyEntry> details = new ArrayList<>();
    public String title = "";
}
