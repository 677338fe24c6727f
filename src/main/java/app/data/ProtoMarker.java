package app.data;

/**
 * Proto marker annotation.
 */
public @interface ProtoMarker {
}
