package app.reminders;

/**
 * The reminders remote data source as the reminders settings (wrappers.RemindersSettingsImpl) hold it;
 * RemindersService (RemindersRepository) is one.
 */
public interface ReminderStore {
}
