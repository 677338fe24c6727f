/*
 * Single-method callback taking a string and an Integer; the goals section holder keeps one as its
 * listener.
 */
package app.goals;

public interface OnItemSelectedListener {
    void onItemSelected(String str, Integer num);
}
