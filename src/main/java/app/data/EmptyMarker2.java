/*
 * Memberless class, registered in EncoderConfig with EmptyMarker2Encoder.
 */
package app.data;

public final class EmptyMarker2 {
}
