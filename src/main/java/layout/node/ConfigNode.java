/*
 * Node holder that also supplies an m1.f_2 value through getConfig().
 */
package layout.node;

public interface ConfigNode extends NodeHolder {
    m1.f_2 getConfig();
}
