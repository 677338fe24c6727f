/*
 * Callback interface that receives the AnnotationHost reporting a selection.
 */
package annotations;

public interface ItemSelectionListener {
   void onSelected(final AnnotationHost source);
}
