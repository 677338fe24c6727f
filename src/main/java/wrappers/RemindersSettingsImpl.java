/*
 * Implements ReminderSettings by holding the given ReminderStore in a final public delegate field.
 */
package wrappers;

import app.reminders.ReminderStore;

public final class RemindersSettingsImpl implements ReminderSettings {
  public final ReminderStore delegate;

  public RemindersSettingsImpl(final ReminderStore delegate) {
    this.delegate = delegate;
  }
}
