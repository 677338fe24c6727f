/*
 * Four layers an annotation can sit on, returned by AnnotationHost.getAnnotationSurface.
 */
package annotations;

public enum AnnotationLayer {

	AboveChart,

	BelowChart,

	XAxis,

	YAxis;
}
