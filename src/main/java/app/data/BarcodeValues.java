package app.data;

public final class BarcodeValues {
    public final Long timestamp;
    public final Long valueB;
    public final Long valueC;
    public final Long valueD;
    public final Long valueE;
    public final Long valueF;

    /**
     * Nulls pass through unchanged; any non-Long value makes its cast throw ClassCastException.
     */
    public BarcodeValues(BarcodeFields bigInt) {
        this.timestamp = bigInt.timestamp;
        this.valueB = (Long) bigInt.valueB;
        this.valueC = (Long) bigInt.valueC;
        this.valueD = (Long) bigInt.valueD;
        this.valueE = (Long) bigInt.valueE;
        this.valueF = (Long) bigInt.valueF;
    }
}
