package user.storage;

import java.io.Closeable;
import java.io.IOException;

/**
 * The old app version's db4o database, read once by the migration (AppMigrationUseCase) and closed
 * after it. getConfig() names the file that the db4o open in AppUtils.getObjectContainer is given;
 * the container opened on it is handed to hold() so that close() releases it.
 */
public final class DatabaseManager {
    private static DatabaseManager instance;

    private final String databaseFile;
    private Closeable openDatabase;

    private DatabaseManager(String databaseFile) {
        this.databaseFile = databaseFile;
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager("db_DreamMapper.db4o");
        }
        return instance;
    }

    /** The file name the legacy database is opened on. */
    public String getConfig() {
        return databaseFile;
    }

    /** Keeps the container opened on getConfig()'s file, for close(). */
    public synchronized void hold(Closeable database) {
        this.openDatabase = database;
    }

    /** Closes the legacy database if it is open; a second call does nothing. */
    public synchronized void close() {
        Closeable database = openDatabase;
        openDatabase = null;
        if (database != null) {
            try {
                database.close();
            } catch (IOException ignored) {
                // The migration goes on either way; the old file is not read again.
            }
        }
    }
}
