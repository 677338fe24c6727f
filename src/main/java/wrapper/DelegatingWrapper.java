/*
 * Implements DelegateApi by keeping the LearnRepository passed to its constructor.
 */
package wrapper;

import app.learn.repository.LearnRepository;

public final class DelegatingWrapper implements DelegateApi {

    public LearnRepository delegate;

    public DelegatingWrapper(LearnRepository learnRepository) {
        delegate = learnRepository;
    }
}
