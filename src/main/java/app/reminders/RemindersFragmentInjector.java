/*
 * Declares one method that receives a RemindersFragment to inject into.
 */
package app.reminders;

import com.philips.dreammapper.reminders.view.RemindersFragment;

public interface RemindersFragmentInjector {
    void inject(RemindersFragment fragment);
}
