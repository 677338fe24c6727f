package sync;

import app.devices.SessionDao;

/**
 * Holds the Room DAO of the device sessions for the migration of the old app version's data
 * (AppMigrationUseCase clears and saves sessions through it); the components build it from the
 * database's DAO.
 */
public final class RepositoryHolder {
    public final SessionDao sessionDao;

    public RepositoryHolder(SessionDao sessionDao) {
        this.sessionDao = sessionDao;
    }
}
