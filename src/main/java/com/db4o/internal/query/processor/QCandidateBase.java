/*
 * Shared state for query candidates kept in an int-keyed tree. m() clears the include flag u and
 * cascades to each candidate in t. w() looks up a matching pending entry in v. If there is none,
 * it stores the new one. If one is found, it removes it, combines both counts into a boolean, and
 * either re-feeds that result to joined constraints or, when false, passes this candidate to both
 * sides of the join.
 */
package com.db4o.internal.query.processor;

import com.db4o.DTrace;
import com.db4o.foundation.Iterator4;
import com.db4o.foundation.Iterator4Impl;
import com.db4o.foundation.List4;
import com.db4o.foundation.Tree;
import com.db4o.internal.LocalObjectContainer;
import com.db4o.internal.LocalTransaction;
import com.db4o.internal.TreeInt;

public abstract class QCandidateBase extends TreeInt implements InternalCandidate {

    /**
     * The include flag starts true, is cleared by m() and is set directly by h().
     */
    public boolean u = true;

    /**
     * These are the candidates that m() propagates to; the list is consumed and set to null on the
     * first m().
     */
    public List4 t;

    public InternalCandidate w;

    public Tree v;

    public final QCandidates s;

    @Override
    public void m() {
        u = false;
        if (t != null) {
            Iterator4Impl impl = new Iterator4Impl(t);
            // t is nulled before the loop, so a dependant that calls back into this candidate's
            // m() finds nothing left to iterate.
            t = null;
            while (impl.e()) {
                ((InternalCandidate) impl.d()).m();
            }
        }
    }

    public final LocalObjectContainer n0() {
        return s.a.j;
    }

    @Override
    public boolean w(QPending pending) {
        QPending opposingPending = (QPending) Tree.O(this.v, pending);
        if (opposingPending == null) {
            pending.g0();
            this.v = Tree.I(this.v, pending.h0());
        } else {
            this.v = this.v.Y(opposingPending);
            QConJoin constraint = opposingPending.r;
            // The counts of the two halves are summed. With y false, the result is false only at
            // -4 or below, e.g. -2 + -2 = -4. With y true, any sum of 0 or below is false, e.g. 1
            // + -1 = 0.
            int trueCount = opposingPending.t + pending.t;
            boolean processed = constraint.r.f((constraint.y ? trueCount <= 0 : trueCount <= -4) ? false : true);
            // When w() holds, the result becomes a new QPending for each joined constraint and
            // recurses through this method. Otherwise, only a false result reaches z and A.
            if (constraint.w()) {
                Iterator4 joinedConstraints = constraint.C();
                while (joinedConstraints.e()) {
                    QConJoin loopConstraint = (QConJoin) joinedConstraints.d();
                    w(new QPending(loopConstraint, constraint, processed));
                }
            } else if (!processed) {
                QCon qCon = constraint.z;
                QCandidateBase qcb = this;
                qCon.m(qcb);
                constraint.A.m(qcb);
            }
            // Returns false after a match was found and removed, and true when the pending entry
            // was stored to wait.
            return false;
        }
        return true;
    }

    public QCandidateBase(QCandidates qCandidates, int size) {
        super(size);
        Object trace = DTrace.a;
        s = qCandidates;
        // A size of 0 takes the key r, which i() returns, from qCandidates.g() instead.
        if (size == 0) {
            this.r = qCandidates.g();
        }
    }

    @Override
    public Tree A() {
        return this.v;
    }

    @Override
    public boolean C() {
        return this.u;
    }

    @Override
    public boolean M() {
        return this.w != null;
    }

    @Override
    public Tree T(Tree tree) {
        // Along with setting b to 0, the tree is stored as w, so M() then reports true and c()
        // returns it.
        b = 0;
        this.w = (InternalCandidate) tree;
        return tree;
    }

    @Override
    public final LocalTransaction b() {
        return this.s.a;
    }

    @Override
    public InternalCandidate c() {
        // Falls back to this candidate when no root w has been set.
        return this.w == null ? this : this.w;
    }

    @Override
    public void h(boolean z) {
        this.u = z;
    }

    @Override
    public int i() {
        return this.r;
    }

    @Override
    public QCandidates p() {
        return this.s;
    }
}
