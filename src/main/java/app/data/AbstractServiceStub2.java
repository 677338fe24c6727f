/*
 * Abstract stub base for ServiceInterface that adds only DEFAULT_FLAGS, which the static block
 * sets to zero.
 */
package app.data;

public abstract class AbstractServiceStub2 extends ServiceStubBase implements ServiceInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
