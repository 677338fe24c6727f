package tasks;

import com.philips.dreammapper.consent.view.ConsentFragment;

import app.consent.ConsentListModel;

/**
 * A task posted to a screen's view, picked by kind. Kind 2: the consent screen's "none" switch was
 * flipped; every consent row takes the opposite of the switch (on: none checked) and the list
 * shows it.
 */
public final class IndexedTask implements Runnable {
    private final Object owner;
    private final boolean checked;
    private final int kind;

    public IndexedTask(Object owner, boolean checked, int kind) {
        this.owner = owner;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ConsentFragment fragment = (ConsentFragment) owner;
            for (ConsentListModel consent : fragment.getViewModel().getConsents()) {
                consent.checked = !checked;
            }
            fragment.getViewModel().consentListData.setValue(fragment.getViewModel().getConsents());
        }
    }
}
