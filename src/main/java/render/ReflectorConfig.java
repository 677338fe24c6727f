/*
 * Supplies a db4o reflector configuration whose two checks return false for every input;
 * DEFAULT_FLAGS is 0.
 */
package render;

import com.db4o.reflect.ReflectClass;
import com.db4o.reflect.ReflectorConfiguration;

public class ReflectorConfig implements ReflectorConfiguration {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean a(ReflectClass reflectClass) {
        return false;
    }
}
