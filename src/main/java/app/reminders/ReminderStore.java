package app.reminders;

/**
 * The reminders remote data source as the reminders settings (wrappers.DelegatingWrapper) hold it;
 * RemindersService (RemindersRepository) is one.
 */
public interface ReminderStore {
}
