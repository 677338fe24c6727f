/*
 * Builds a native-query expression from the bytecode flow graph of a predicate class and, when one
 * can be built, injects a SODA-based optimization into the edited class. enhance calls
 * buildExpression first, and a null expression stops it before any edit, so the class is committed
 * only after the optimization has been injected.
 */
package com.db4o.nativequery.optimization;

import com.db4o.instrumentation.bloat.BloatTypeEditor;
import com.db4o.instrumentation.core.BloatLoaderContext;
import com.db4o.nativequery.analysis.BloatExprBuilderVisitor;
import com.db4o.nativequery.expr.Expression;
import com.db4o.nativequery.instrumentation.SODAMethodBuilder;

import unnamed.ClassEditor;
import unnamed.ClassSource;
import unnamed.FlowGraph;
import unnamed.Type;

public class NativeQueryEnhancer {
	
	public NativeQueryEnhancer() {
	}

	public boolean enhance(BloatLoaderContext context, ClassEditor method, String optNodeName, Type[] clas, ClassLoader loader, ClassSource src) {
		
		Expression expr = buildExpression(context, method, optNodeName, clas);
		if (expr == null) {
			return false;
		}
		new SODAMethodBuilder(new BloatTypeEditor(method, context.references())).injectOptimization(expr);
		method.commit();
		return true;
	}
	
	public Expression buildExpression(BloatLoaderContext context, ClassEditor method, String predicateClassName, Type[] predicateClassCls) {
		FlowGraph loaded = null;
		
		try {
			loaded = context.flowGraph(method, predicateClassName, predicateClassCls);
		} catch (ClassNotFoundException exc) {
			// A predicate class that cannot be found is treated like one that cannot be analyzed:
			// null is returned and no optimization happens.
			return null;
		}
		if (loaded != null) {
			BloatExprBuilderVisitor exprBuilder = new BloatExprBuilderVisitor(context);
			loaded.visit(exprBuilder);
			return exprBuilder.expression();
		}
		return null;
	}
}
