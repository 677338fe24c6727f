/*
 * Implements TherapyRepository by holding the RemoteDataSource it is given, and declares no
 * methods of its own.
 */
package therapy.source;

import app.coaching.datasource.RemoteDataSource;

public final class TherapySyncRepositoryImpl implements TherapyRepository {
    public final RemoteDataSource dataSource;

    public TherapySyncRepositoryImpl(RemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
