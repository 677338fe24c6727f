package app.value.wrap;

import app.goals.remote.SleepSessionSource;

/**
 * Holds one SleepSessionSource, stored as given without a null check.
 */
public final class ValueWrapper implements ApneaRepository {
    public final SleepSessionSource value;

    public ValueWrapper(SleepSessionSource value) {
        this.value = value;
    }
}
