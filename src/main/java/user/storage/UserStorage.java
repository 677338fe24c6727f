package user.storage;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.philips.dreammapper.models.RespironicsUser;

import appcontext.AppContextHolder;

import logging.Logger;

// for local storage. The old version kept the user in a db4o database (not served); the user record
// is kept here as JSON in the preferences file named by DatabaseManager.getConfig().
public class UserStorage {
    private static final String KEY_USER = "logged_in_user";

    /**
     * Returns the stored user when a user record exists. No record
     * or any exception gives null, and the exception is only logged. Calls on the same
     * instance run one at a time.
     */
    public final synchronized RespironicsUser getLoggedInUser() {
        RespironicsUser user = null;
        try {
            String json = preferences().getString(KEY_USER, null);
            if (json != null) user = new Gson().fromJson(json, RespironicsUser.class);
        } catch (Exception e) {
            logger.debug("Exception in getLoggedInUser-->" + e.getMessage());
        }
        return user;
    }


    /**
     * A null user is ignored. A failed store or commit is logged and not rethrown, so callers
     * cannot tell whether the save happened.
     */
    public void saveUser(RespironicsUser user) {
        if (user != null) {
            try {
                // commit() makes the stored user durable before the call returns.
                preferences().edit().putString(KEY_USER, new Gson().toJson(user)).commit();
            } catch (Exception e) {
                logger.debug(String.valueOf(e.getMessage()));
            }
        }
    }

    private SharedPreferences preferences() {
        Application application = AppContextHolder.getInstance().application;
        return application.getSharedPreferences(DatabaseManager.getInstance().getConfig(), 0);
    }

    public final Logger logger = new Logger();
}
