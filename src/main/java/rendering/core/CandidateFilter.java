/*
 * Query predicate that accepts a candidate when its u field is true. It also exposes three shared
 * VertexWriter instances as static constants. The constructor takes a QueryResultCandidates and
 * keeps nothing from it.
 */
package rendering.core;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.db4o.foundation.Predicate4;
import com.db4o.internal.query.processor.QCandidateBase;
import com.db4o.internal.query.processor.QueryResultCandidates;

import drawing.BasicVertexWriter;
import output.OutputVertexWriter;

public class CandidateFilter implements Predicate4 {
    public static final VertexWriter writerA = new BasicVertexWriter();
    public static final VertexWriter writerB = new FragmentViewModelLazyKt();
    public static final VertexWriter writerC = new OutputVertexWriter();

    public CandidateFilter(QueryResultCandidates pContainer) {
    }

    @Override
    public boolean match(Object obj) {
        // Any object that is not a QCandidateBase makes this cast throw ClassCastException.
        return ((QCandidateBase) obj).u;
    }
}
