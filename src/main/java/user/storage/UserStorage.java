package user.storage;

import com.db4o.ObjectContainer;
import com.db4o.query.Query;
import com.philips.dreammapper.models.RespironicsUser;

import app.util2.AppUtils;

import java.util.List;

import logging.Logger2;

// for local storage
public class UserStorage {

    /**
     * Returns the stored user only when exactly one user record exists. No record, several
     * records, or any exception all give null, and the exception is only logged. Calls on the same
     * instance run one at a time.
     */
    public final synchronized RespironicsUser getLoggedInUser() {
        RespironicsUser user = null;
        try {
            database.getContainer();
            AppUtils.Companion.getConfiguration()
                    .a(5);

            Query query =
                    database
                            .getContainer()
                            .query();
            query.constrain(RespironicsUser.class);
            List<RespironicsUser> users = query.execute();
            if (users != null && users.size() == 1) user = users.get(0);
        } catch (Exception e) {
            logger.log("Exception in getLoggedInUser-->" + e.getMessage());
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
                ObjectContainer container = database.getContainer();
                container.i(user);
                // Without the commit the stored user is not made durable in the db4o container.
                container.commit();
            } catch (Exception e) {
                logger.log(e.getMessage());
            }
        }
    }

    public final AppUtils database = new AppUtils();
    public final Logger2 logger = new Logger2();
}
