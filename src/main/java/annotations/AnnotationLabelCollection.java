/*
 * Observable list of AnnotationLabel items, read by index in HorizontalSpanAnnotation.drawLine.
 */
package annotations;

import collection.ObservableCollection;

public class AnnotationLabelCollection extends ObservableCollection<AnnotationLabel> {

}
