/*
 * Asks a list of image header parsers, in list order, for an orientation or image type, and
 * returns the first answer that is not -1 or UNKNOWN. Stream input is wrapped when it cannot mark,
 * marked once, and reset after each parser, so each parser reads from the same start. Buffer input
 * is rewound instead. A null input returns the "no answer" value without consulting any parser.
 */
package com.bumptech.glide.load;

import pool.ByteArrayPool;
import buffer.ByteBufferUtils;
import stream.PooledStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {
    public static int a(List<ImageHeaderParser> list, InputStream inputStream, ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // The mark and reset calls below need mark support, so a stream lacking it is wrapped in a
        // PooledStream that draws on the same pool.
        if (!inputStream.markSupported()) {
            inputStream = new PooledStream(inputStream, byteArrayPool);
        }
        // 5242880 is 5 * 1024 * 1024 bytes, the read limit the mark must outlive for the resets
        // after each parser.
        inputStream.mark(5242880);
        int size = list.size();
        int i2 = -1;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                i2 = imageHeaderParser.getOrientation(inputStream, byteArrayPool);
                if (i2 != -1) {
                    break;
                }
            } finally {
                // The reset sits in finally, so the next parser, or the caller, sees the stream at
                // the mark even when a parser throws. It also runs after the parser whose answer
                // ends the loop.
                inputStream.reset();
            }
        }
        return i2;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, InputStream inputStream, ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new PooledStream(inputStream, byteArrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // rewind returns the position to zero, not to the position the buffer had on
                // entry.
                byteBuffer.rewind();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
