/*
 * Immutable snapshot of a BarcodeFields instance, with each value typed as Long.
 */
package app.data;

public final class BarcodeValues {
    public final Long timestamp;
    public final Long valueB;
    public final Long valueC;
    public final Long valueD;
    public final Long valueE;
    public final Long valueF;

    public BarcodeValues(BarcodeFields fields) {
        this.timestamp = fields.timestamp;
        // A non-null value that is not a Long throws ClassCastException. A null value is copied as
        // null.
        this.valueB = (Long) fields.valueB;
        this.valueC = (Long) fields.valueC;
        this.valueD = (Long) fields.valueD;
        this.valueE = (Long) fields.valueE;
        this.valueF = (Long) fields.valueF;
    }
}
