/*
 * Collects QCandidate entries for the owning QCandidates b in the tree a, while ids that are still
 * pending sit in the IntVisitable c until a() runs.
 */
package com.db4o.internal.query.processor;

import com.db4o.foundation.IntVisitable;
import com.db4o.foundation.IntVisitor;
import com.db4o.foundation.Tree;

public class QueryResultCandidates {
    public QCandidates b;
    public QCandidateBase a;
    public IntVisitable c;

    public QueryResultCandidates(QCandidates qCandidates) {
        b = qCandidates;
    }

    // Turns every pending id into a candidate and then drops the pending ids.
    public final void a() {
        IntVisitable intVisitable = this.c;
        if (intVisitable != null) {
            intVisitable.a(new IntVisitor() {
                @Override
                public void b(int i) {
                    QueryResultCandidates queryResultCandidates = QueryResultCandidates.this;
                    queryResultCandidates.a = Tree.I(queryResultCandidates.a, new QCandidate(queryResultCandidates.b, null, i));
                }
            });
            // Nulling c makes a later call a no-op instead of visiting the same ids again.
            this.c = null;
        }
    }
}
