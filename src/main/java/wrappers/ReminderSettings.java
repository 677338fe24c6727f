package wrappers;

/**
 * The reminders settings as ReminderFrequencyHelper holds them: DelegatingWrapper around the
 * reminders remote data source.
 */
public interface ReminderSettings {
}
