/*
 * Turns one camera or bitmap frame plus its configuration into an ImageRequest that describes the
 * image. build casts the untyped fields to their real types and fills a nested ImageMetadata with
 * a filter header, settings and the output of the two frame sources. It then estimates the frame's
 * byte size from its format and wraps everything in a RequestBuilder handed to
 * LogSerializer.create. The config, both frame sources and the image must be assigned, as the
 * six-argument constructor does, before build is called.
 */
package app.identity;

import android.graphics.Bitmap;
import android.media.Image;

import app.camera.frame.ImageFrame;
import app.data.DeviceType;
import app.data.FilterState;
import app.data.FormatHolder;
import app.data.FrameBuilder;
import app.data.FrameSource;
import app.data.ImageFormat;
import app.data.ImageRequest;
import app.data.ImageSource;
import app.data.LogSerializer;
import app.data.Options;
import app.data.RequestBuilder;
import app.image.FrameMetadata;
import app.image.ImageMetadata;
import ui.coordinator.ImageConfig;
import ui.coordinator.ImageUtils;

import java.util.Objects;

public class ImageMetadataBuilder implements FrameBuilder {
    public Object config;
    /**
     * Copied into the filter header with its sign bit cleared; it is 600 unless the full
     * constructor supplies another value.
     */
    public long timeoutMillis;
    public Object options;
    public Object primary;
    public Object secondary;
    public Object image;

    @Override
    public ImageRequest build() {
        ImageConfig imageConfig = (ImageConfig) config;
        long timestamp = timeoutMillis;
        Options options = (Options) this.options;
        FrameSource primaryFrame = (FrameSource) primary;
        FrameSource secondFrame = (FrameSource) secondary;
        ImageFrame imageFrame = (ImageFrame) image;
        Objects.requireNonNull(imageConfig);
        ImageMetadata imageWriteMetadata = new ImageMetadata();
        ImageMetadata filterState = new ImageMetadata();
        // Masking with Long.MAX_VALUE clears the sign bit, so a negative input such as -1 becomes
        // Long.MAX_VALUE rather than a negative header.
        filterState.header = timestamp & Long.MAX_VALUE;
        filterState.settings = options;
        filterState.primaryInfo = ImageConfig.DEFAULT_SETTING;
        filterState.formatInfo = true;
        filterState.secondaryInfo = true;
        imageWriteMetadata.header = new FilterState(filterState);
        imageWriteMetadata.settings = ImageUtils.toInfo(imageConfig.settings);
        imageWriteMetadata.primaryInfo = primaryFrame.build();
        imageWriteMetadata.secondaryInfo = secondFrame.build();
        // formatCode and format read the same field: format drives the byte-size estimate and
        // formatCode the format enum.
        int formatCode = imageFrame.format;
        Objects.requireNonNull(ImageConfig.SHARED);

        int allocationByteCount;
        int format = imageFrame.format;
        // Size rules by format: a bitmap uses its allocation size, NV21 and YV12 use width and
        // height, YUV_420_888 uses the first plane's limit, and anything else, NV16 included,
        // counts as 0 bytes. For a 640×480 NV21 frame this gives 640 × 480 × 3 / 2 = 460800 bytes.
        if (format == -1) {
            Bitmap bitmap = imageFrame.bitmap;
            Objects.requireNonNull(bitmap, "null reference");
            allocationByteCount = bitmap.getAllocationByteCount();
        } else if (format != 17 && format != 842094169) {
            if (format == 35) {
                // A first plane with limit 307200 gives 307200 × 3 / 2 = 460800 bytes.
                Image.Plane[] planes = imageFrame.getPlanes();
                Objects.requireNonNull(planes, "null reference");
                // YUV 4:2:0: the luma plane plus half of it for chroma.
                allocationByteCount = planes[0].getBuffer().limit() * 3 / 2;
            } else {
                allocationByteCount = 0;
            }
        } else {
            // NV21 and YV12 are 4:2:0 too: width × height luma bytes plus half as many for chroma.
            allocationByteCount = imageFrame.width * imageFrame.height * 3 / 2;
        }

        FrameMetadata imageDataSource = new FrameMetadata();
        ImageFormat imageFormat;
        switch (formatCode) {
            case -1:
                imageFormat = ImageFormat.BITMAP;
                break;

            case 16:
                imageFormat = ImageFormat.NV16;
                break;

            case 17:
                imageFormat = ImageFormat.NV21;
                break;

            case 35:
                imageFormat = ImageFormat.YUV_420_888;
                break;

            case 842094169:
                imageFormat = ImageFormat.YV12;
                break;

            default:
                // An unlisted code still produces a request, tagged UNKNOWN_FORMAT with size 0.
                imageFormat = ImageFormat.UNKNOWN_FORMAT;
        }
        imageDataSource.format = imageFormat;
        // Clearing the int sign bit keeps the size non-negative even if the multiplication above
        // overflowed.
        imageDataSource.size = allocationByteCount & 0x7fffffff;
        imageWriteMetadata.formatInfo = new FormatHolder(imageDataSource);
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.type = imageConfig.isThick
                ? DeviceType.TYPE_THICK
                : DeviceType.TYPE_THIN;
        requestBuilder.source = new ImageSource(imageWriteMetadata);
        return LogSerializer.create(requestBuilder);
    }

    public ImageMetadataBuilder() {
        // Leaves every object field null, so build stops at the config null check until the fields
        // are assigned.
        timeoutMillis = 600L;
    }

    public ImageMetadataBuilder(ImageConfig config,
                                long timeoutMillis,
                                Options options,
                                FrameSource primary,
                                FrameSource secondary,
                                ImageFrame image) {
        this.config = config;
        this.timeoutMillis = timeoutMillis;
        this.options = options;
        this.primary = primary;
        this.secondary = secondary;
        this.image = image;
    }
}
