/*
 * Callback contract for a selected text, a start-end range, an index, or clearing.
 */
package app.callbacks;

public interface ValueListener {

    void onTextSelected(String selected_item);

    void onRangeChanged(long start, long end);

    void onIndexChanged(int index);

    void onCleared();
}
