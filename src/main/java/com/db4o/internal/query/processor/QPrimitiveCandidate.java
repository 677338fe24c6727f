/*
 * A candidate wrapping a plain value x. x() tests a QConObject against x through the QE, first
 * replacing x with the constraint's D transform when D is set. a() looks up class metadata for x
 * through the container. f() builds a prepared comparison from that metadata, or returns null when
 * none is found.
 */
package com.db4o.internal.query.processor;

import com.db4o.foundation.PreparedComparison;
import com.db4o.internal.ClassMetadata;
import com.db4o.internal.ObjectContainerBase;
import com.db4o.internal.Transaction;

public class QPrimitiveCandidate extends QCandidateBase {
    public Object x;

    public QPrimitiveCandidate(QCandidates qCandidates, Object obj) {
        // The key comes from qCandidates.g(); if g() returns 0, the base constructor calls g()
        // again for r.
        super(qCandidates, qCandidates.g());
        this.x = obj;
    }

    @Override
    public Object d() {
        return this.x;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean x(QConObject qConObject, QE qe) {
        Object transform = this.x;
        if (qConObject.D != null) {
            Transaction transaction = qConObject.a.a;
            transaction.d.q(transaction, transform);
            transform = qConObject.D.a(transform);
        }
        return qe.b(qConObject, this, transform);
    }

    @Override
    public ClassMetadata a() {
        return n0().m(n0().D.p.j(x));
    }

    @Override
    public PreparedComparison f(ObjectContainerBase objectContainerBase, Object obj) {
        ClassMetadata classMetadata = a();
        // A null class metadata yields a null comparison rather than an exception.
        return classMetadata == null ? null : classMetadata.F0(objectContainerBase.C.b(), obj);
    }
}
