/*
 * Abstract source of a fresh ConfigValue state and a long duration.
 */
package app.data;

public abstract class ScaleSource {
    public abstract ConfigValue createState();

    public abstract long duration();
}
