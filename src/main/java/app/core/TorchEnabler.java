/*
 * Resolver that hands the torch change to the adapter's executor instead of running it on the
 * caller's thread. It passes the handle and the flag to setTorch through DelegateRunnable, and
 * returns a tag such as "enableTorch: true".
 */
package app.core;

public final class TorchEnabler implements concurrent.Completer.Resolver {
    public final CallbackAdapter torch;
    public final boolean enabled;

    public TorchEnabler(CallbackAdapter torch, boolean enabled) {
        this.torch = torch;
        this.enabled = enabled;
    }

    @Override
    public final Object attach(concurrent.Completer.Handle handle) {
        CallbackAdapter adapter = this.torch;
        boolean flag = this.enabled;
        adapter.executor.execute(new DelegateRunnable(adapter, handle, flag));
        return "enableTorch: " + flag;
    }
}
