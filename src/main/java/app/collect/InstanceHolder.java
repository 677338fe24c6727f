/*
 * Keeps one static InstanceHolder reference that starts null and is never set within this class.
 */
package app.collect;

public final class InstanceHolder {

    public static InstanceHolder instance = null;


}
