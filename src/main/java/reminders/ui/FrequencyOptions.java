package reminders.ui;

/**
 * The reminder frequencies in the order the frequency picker lists them (the screen's option
 * tables: none, daily, every other day, weekly, monthly); name gives the value stored as the
 * reminder's frequency type.
 */
public final class FrequencyOptions {
    private static final String[] NAMES = {"None", "Daily", "OtherDay", "Weekly", "Monthly"};

    private FrequencyOptions() {
    }

    public static int[] values() {
        return new int[]{0, 1, 2, 3, 4};
    }

    public static String name(int option) {
        return NAMES[option];
    }
}
