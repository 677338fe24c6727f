package app.remote.callbacks;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;

/**
 * Callback contract with one method that receives the remote-control home fragment.
 */
public interface HomeFragmentVisitor {
    void visitHome(RemoteControlHomeFragment fragment);
}
