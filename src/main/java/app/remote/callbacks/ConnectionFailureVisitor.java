/*
 * Callback contract with one method that receives the connection-failure fragment.
 */
package app.remote.callbacks;

import com.philips.dreammapper.remote.view.RemoteConnectionFailureFragment;

public interface ConnectionFailureVisitor {
    void visitConnectionFailure(RemoteConnectionFailureFragment fragment);
}
