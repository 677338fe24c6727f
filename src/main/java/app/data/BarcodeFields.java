package app.data;

/**
 * Mutable holder of one Long timestamp and five untyped values, which BarcodeValues later copies.
 */
public final class BarcodeFields {
    public Long timestamp;
    public Object valueB;
    public Object valueC;
    public Object valueD;
    public Object valueE;
    public Object valueF;
}
