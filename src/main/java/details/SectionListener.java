/*
 * Reports a selected section by its position in the list.
 */
package details;

public interface SectionListener {
    void onSectionSelected(int position);
}
