/*
 * Exposes one process-wide HashMap shared by every caller; HashMap itself does no locking.
 */
package app.collect;

import java.util.HashMap;
import java.util.Map;

public final class MapHolder {

    public static final Map map = new HashMap();

}
