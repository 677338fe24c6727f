/*
 * Contract for candidates inside query processing. QCandidateBase backs it with the owning
 * QCandidates (p), its transaction (b), an include flag (C), a Tree of pending join entries (A),
 * the key (i) and a root candidate (c).
 */
package com.db4o.internal.query.processor;

import com.db4o.foundation.PreparedComparison;
import com.db4o.foundation.Tree;
import com.db4o.internal.ClassMetadata;
import com.db4o.internal.LocalTransaction;
import com.db4o.internal.ObjectContainerBase;
import com.db4o.query.Candidate;

public interface InternalCandidate extends Candidate {
    ClassMetadata a();

    LocalTransaction b();

    QCandidates p();

    void m();

    boolean x(QConObject qConObject, QE qe);

    boolean w(QPending qPending);

    int i();

    boolean C();

    boolean e();

    Tree A();

    PreparedComparison f(ObjectContainerBase objectContainerBase, Object obj);

    InternalCandidate c();
}
