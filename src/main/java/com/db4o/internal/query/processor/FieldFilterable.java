/*
 * Declares one method, c, taking a QField and a ParentCandidate.
 */
package com.db4o.internal.query.processor;

public interface FieldFilterable {
    void c(QField qField, ParentCandidate parentCandidate);
}
