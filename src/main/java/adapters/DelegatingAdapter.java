/*
 * Wraps a refresh-token repository as an Adapter, exposing it only through the public delegate
 * field.
 */
package adapters;

import app.refreshtoken.repository.RefreshTokenRepository;

public final class DelegatingAdapter implements Adapter {
    public final RefreshTokenRepository delegate;

    public DelegatingAdapter(RefreshTokenRepository delegate) {
        this.delegate = delegate;
    }
}
