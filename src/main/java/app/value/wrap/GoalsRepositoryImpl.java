package app.value.wrap;

import app.goals.remote.SleepSessionSource;

/**
 * Holds one SleepSessionSource, stored as given without a null check.
 */
public final class GoalsRepositoryImpl implements GoalsRepository {
    public final SleepSessionSource value;

    public GoalsRepositoryImpl(SleepSessionSource value) {
        this.value = value;
    }
}
