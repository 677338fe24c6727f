/*
 * Immutable bundle of seven option objects taken from a BarcodeOptionsBuilder; EncoderConfig
 * registers an encoder for it.
 */
package app.data;

public final class BarcodeOptions {
    public final DetectorOptions detectorOptions;
    public final FormatOptions formatOptions;
    public final DeviceType scanOptions;
    public final ImageSource zoomOptions;
    public final ConfigHolder sizeOptions;
    public final FrameOptions frameOptions;
    public final ModuleOptions moduleOptions;

    /**
     * Copies references only, with no null checks. Later reassignment of the builder's fields does
     * not reach this object, but changes inside the shared option objects do.
     */
    public BarcodeOptions(BarcodeOptionsBuilder barcodeOptionsBuilder) {
        this.detectorOptions = barcodeOptionsBuilder.detectorOptions;
        this.formatOptions = barcodeOptionsBuilder.formatOptions;
        this.scanOptions = barcodeOptionsBuilder.scanOptions;
        this.zoomOptions = barcodeOptionsBuilder.zoomOptions;
        this.sizeOptions = barcodeOptionsBuilder.sizeOptions;
        this.frameOptions = barcodeOptionsBuilder.frameOptions;
        this.moduleOptions = barcodeOptionsBuilder.moduleOptions;
    }
}
