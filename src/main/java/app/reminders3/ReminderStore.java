package app.reminders3;

/**
 * The reminders remote data source as the reminders settings (wrappers2.DelegatingWrapper) hold it;
 * RemindersService (RemindersRepository) is one.
 */
public interface ReminderStore {
}
