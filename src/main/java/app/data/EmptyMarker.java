/*
 * Memberless class, registered in EncoderConfig with AnnotationEncoderNine.
 */
package app.data;

public final class EmptyMarker {
}
