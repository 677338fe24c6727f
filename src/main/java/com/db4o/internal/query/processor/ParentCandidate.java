/*
 * Extends InternalCandidate with two QField-taking methods; B also receives a QCandidates.
 */
package com.db4o.internal.query.processor;

public interface ParentCandidate extends InternalCandidate {
    void z(QField qField);

    boolean B(QField qField, QCandidates qCandidates);
}
