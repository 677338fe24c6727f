package app.reminders;

/**
 * The reminders remote data source (RemindersRepository: GET V002/Coach/Reminders, POST
 * V002/Coach/SaveReminder) as the reminders settings hold it.
 */
public interface RemindersService extends ReminderStore {
}
