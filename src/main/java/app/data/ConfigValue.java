package app.data;

public abstract class ConfigValue {

    /**
     * Creates a new config value.
     *
     * @param tag the tag associated to values that use this config
     * @return new instance of {@link ScaleSource}
     */
    public static ScaleSource create(String tag) {
        ConfigValueImpl builder = new ConfigValueImpl();
        builder.tag = tag;
        builder.enabled = true;
        // Bit flags mark which of the fields have been set.
        byte flags = builder.setFlags |= 1;
        // Bit 1 marks enabled as set and bit 2 marks priority as set. Starting from 0, setFlags
        // ends at 3.
        builder.priority = 1;
        builder.setFlags = (byte) (flags | 2);
        return builder;
    }

    /** The tag associated to values that use this instance. */
    public abstract String getTag();

    /**
     * Whether this config is enabled.
     */
    public abstract boolean isEnabled();



    /**
     * The priority of this config.
     */
    public abstract int getPriority();


}
