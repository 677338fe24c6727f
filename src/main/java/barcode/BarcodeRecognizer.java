/*
 * Runs barcode detection on a camera frame and converts detector output into ParsedBarcode values.
 * The constructor copies the config's formats and flags into one RecognitionOptions that every
 * recognize call reuses. The recognizer field is never set here and must be assigned before
 * recognize is called. recognize chooses how to hand the frame bytes over based on the kind of
 * ByteBuffer. The static parseResult turns one RawBarcode into a ParsedBarcode with one extra
 * field pulled out by a regular expression.
 */
package barcode;

import android.content.Context;

import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import barcodes.RawBarcode;
import barcodes.RecognitionResult;

import vision.BarcodeConfig;
import vision.ImageFrame;
import vision.ParsedBarcode;
import vision.RecognizerBase;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BarcodeRecognizer extends RecognizerBase {
   public final Context context;
   /**
    * Left null by the constructor, so recognize throws a NullPointerException with the message
    * "null reference" until something assigns it.
    */
   public BarhopperV3 recognizer;
   public final RecognitionOptions options;
   public static final double[][] scaleFactors;
   public static final int[] stripLengths;

   public BarcodeRecognizer(Context context, BarcodeConfig config) {
      this.context = context;
      this.options = new RecognitionOptions();
      this.options.a(config.formats);
      this.options.b(config.flags);
   }

   public final RecognitionResult recognize(ByteBuffer arrayBuffer, ImageFrame image) {
      BarhopperV3 barhopper = this.recognizer;
      Objects.requireNonNull(barhopper, "null reference");
      Objects.requireNonNull(arrayBuffer, "null reference");

      final RecognitionResult result;
      // Direct buffers go to d as they are, and heap buffers go to g as a byte array, so the
      // branch only decides how the bytes are reached.
      if (arrayBuffer.isDirect()) {
         result = barhopper.d(image.width, image.height, arrayBuffer, this.options);
      } else if (arrayBuffer.hasArray() && arrayBuffer.arrayOffset() == 0) {
         result = barhopper.g(image.width, image.height, arrayBuffer.array(), this.options);
      } else {
         // Copy the remaining bytes when the backing array cannot be used directly
         byte[] bytes = new byte[arrayBuffer.remaining()];
         // For example, a slice with arrayOffset 16 and 1000 bytes remaining yields a new
         // 1000-byte copy. get also moves the buffer's position up to its limit.
         arrayBuffer.get(bytes);
         result = barhopper.g(image.width, image.height, bytes, this.options);
      }

      return result;
   }

   public static ParsedBarcode parseResult(RawBarcode rawbarcode, String protocol, String deviceId) {
      ParsedBarcode result;
      if (rawbarcode == null) {
         result = null;
      } else if (protocol == null) {
         result = null;
      } else {
         // deviceId is compiled as a regular expression on every call and searched for in
         // protocol. It needs at least one capturing group, because group(1) is read after a
         // match. For example, the pattern "id=(\\w+)" on "x;id=AB12" yields "AB12", and no match
         // yields null.
         Matcher matcher = Pattern.compile(deviceId).matcher(protocol);

         result = new ParsedBarcode(rawbarcode.getFormat(), rawbarcode.getValueType(), rawbarcode.getRawValue(), rawbarcode.getDisplayValue(), rawbarcode.getRawBytes(), rawbarcode.getCornerPoints(), rawbarcode.getBoundingBox(), matcher.find() ? matcher.group(1) : null);
      }

      return result;
   }

   static {
      // Each scaleFactors row holds two doubles. Both arrays are final references, but their
      // elements can still be changed.
      scaleFactors = new double[][]{{0.075D, 1.0D}, {0.1D, 1.0D}, {0.125D, 1.0D}, {0.2D, 2.0D}, {0.2D, 0.5D}, {0.15D, 1.0D}, {0.2D, 1.0D}, {0.25D, 1.0D}, {0.35D, 2.0D}, {0.35D, 0.5D}, {0.35D, 3.0D}, {0.35D, 0.3333D}, {0.3D, 1.0D}, {0.4D, 1.0D}, {0.5D, 1.0D}, {0.5D, 2.0D}, {0.5D, 0.5D}, {0.5D, 3.0D}, {0.5D, 0.3333D}, {0.6D, 1.0D}, {0.8D, 1.0D}, {1.0D, 1.0D}, {0.65D, 2.0D}, {0.65D, 0.5D}, {0.65D, 3.0D}, {0.65D, 0.3333D}, {1.0D, 1.0D}, {0.8D, 2.0D}, {0.8D, 0.5D}, {0.8D, 3.0D}, {0.8D, 0.3333D}, {1.0D, 1.0D}, {0.95D, 2.0D}, {0.95D, 0.5D}, {0.95D, 3.0D}, {0.95D, 0.3333D}};
      stripLengths = new int[]{5, 7, 7, 7, 5, 5};
   }
}
