package wrappers;

import app.reminders.ReminderStore;

/**
 * Implements ReminderSettings by only keeping the given ReminderStore; adds no behavior.
 */
public final class DelegatingWrapper implements ReminderSettings {
  public final ReminderStore delegate;

  public DelegatingWrapper(final ReminderStore delegate) {
    this.delegate = delegate;
  }
}
