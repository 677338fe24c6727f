/*
 * Runs an InstantiationEditor, constructed with this edit, over the given class and reports the
 * outcome as an instrumentation status.
 */
package com.db4o.ta.instrumentation;

import com.db4o.instrumentation.core.BloatClassEdit;
import com.db4o.instrumentation.core.BloatLoaderContext;
import com.db4o.instrumentation.core.InstrumentationStatus;

import java.util.Map;

import unnamed.ClassEditor;

public class ReplaceClassOnInstantiationEdit implements BloatClassEdit {

	Map replacements;

	@Override
	public InstrumentationStatus instrument(ClassEditor method, ClassLoader loader, BloatLoaderContext loaderContext) {
		InstantiationEditor editor = new InstantiationEditor(this);
		
		try{
			method.visit(editor);
		} catch (Exception e) {
			e.printStackTrace();
			return InstrumentationStatus.FAILED;
		}
		
		// Changes are committed only when the visit modified something, and any exception during
		// the visit returns FAILED without a commit.
		if (editor.isModified()) {
			method.commit();
			return InstrumentationStatus.INSTRUMENTED;
		}
		
		return InstrumentationStatus.NOT_INSTRUMENTED;
	}

}
