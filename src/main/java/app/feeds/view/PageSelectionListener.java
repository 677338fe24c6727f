/*
 * Receives the index of a newly selected page.
 */
package app.feeds.view;

public interface PageSelectionListener {
    void onPageSelected(int i);
}
