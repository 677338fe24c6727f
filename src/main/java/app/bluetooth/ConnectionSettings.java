/*
 * Bluetooth connection options copied from a Builder. The Builder fixes the type and gives
 * defaults for the other options.
 */
package app.bluetooth;

import java.util.List;

public class ConnectionSettings 
{
    public final int type;
    public final List<String> filters;
    public final boolean enabled; // Turn the adapter on directly instead of asking the user
    public final long timeoutMs;
    public final String deviceName;

    public ConnectionSettings(Builder builder) 
    {
        type = builder.type;
        // The list reference is shared with the builder, not copied, so later edits to that list
        // show here; it is null unless the builder set it.
        filters = builder.filters;
        enabled = builder.enabled;
        timeoutMs = builder.timeoutMs;
        deviceName = builder.deviceName;
    }

    public static class Builder 
    {
        public final int type;
        public List<String> filters;
        /**
         * True by default.
         */
        public boolean enabled = true;
        /**
         * 30 * 1000 = 30000 ms, a 30-second default.
         */
        public long timeoutMs = 30 * 1000;
        public String deviceName;

        public Builder(int type) 
        {
            this.type = type;
        }
    }
}
