/*
 * Exposes a Source as a DataSource, keeping it in a public field that stays reassignable.
 */
package wrappers;

import data.DataSource;

import sources.Source;

public final class ChangeEmailRepositoryImpl implements DataSource {
    public Source source;

    public ChangeEmailRepositoryImpl(Source source) {
        this.source = source;
    }
}
