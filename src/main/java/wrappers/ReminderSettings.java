package wrappers;

/**
 * The reminders settings as RemindersUseCase holds them: RemindersSettingsImpl around the
 * reminders remote data source.
 */
public interface ReminderSettings {
}
