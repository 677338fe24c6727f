package wrappers2;

import app.reminders3.ReminderStore;

/**
 * Implements ReminderSettings by only keeping the given ReminderStore; adds no behavior.
 */
public final class DelegatingWrapper implements ReminderSettings {
  public final ReminderStore delegate;

  public DelegatingWrapper(final ReminderStore delegate) {
    this.delegate = delegate;
  }
}
