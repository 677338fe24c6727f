/*
 * Turns the data held by a RequestBuilder into bytes, either in binary form through MapEncoder or
 * as indented JSON text. The constructor and each encode call run LogInitializer.init(). encode
 * first rewrites the shared ClientSettings and installs it on the builder through a
 * SettingsAdapter. It then wraps the builder in BarcodeOptions and encodes it with encoders
 * configured by AutoEncoderConfig.INSTANCE.
 */
package app.data;

import app.json.JsonEncoderConfig;
import app.json.JsonWriter;
import app.proto.MapEncoder;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogSerializer implements ImageRequest
{
	public final int mode;
	public final RequestBuilder source;
	public ClientSettings config;

	public LogSerializer(RequestBuilder builder, int mode_)
	{
		config = new ClientSettings();
		source = builder;
		LogInitializer.init();

		mode = mode_;
	}

	public static ImageRequest create(RequestBuilder builder)
	{
		return new LogSerializer(builder, 0);
	}

	public byte[] encode(int format, boolean flag)
	{
		// compact is true only when format is 0: 0 ^ 1 is 1, while 1 ^ 1 is 0 and 2 ^ 1 is 3.
		config.compact = (1 == (format ^ 1)) ? true : false;
		config.enabled = false;

		source.settings = new SettingsAdapter(config);

		LogInitializer.init();
		// Non-zero format: binary encoding; zero: JSON text.
		boolean binary = format != 0;
		if (binary)
		{
			BarcodeOptions options = new BarcodeOptions(source);
			EncodingRegistry registry = new EncodingRegistry();
			((AutoEncoderConfig) AutoEncoderConfig.INSTANCE).configure(registry);
			// The registry's encoder maps are copied into new HashMaps, so later registry changes
			// do not reach this MapEncoder.
			return new MapEncoder(
			new HashMap(registry.objectEncoders), new HashMap(registry.valueEncoders),
			registry.fallbackEncoder).encode(options);
		}

		try
		{
			BarcodeOptions options = new BarcodeOptions(source);
			JsonEncoderConfig writer = new JsonEncoderConfig();
			((AutoEncoderConfig) AutoEncoderConfig.INSTANCE).configure(writer);
			writer.indentOutput = true;
			StringWriter str = new StringWriter();
			try
			{
				JsonWriter writer2 = new JsonWriter(str, writer.depth, writer.separator, writer.quoteMode, writer.indentOutput);
				writer2.write(options, false);
				writer2.finish();
				writer2.out.flush();
			}
			catch (IOException ignored)
			{
			}
			// An IOException while writing is ignored, so the bytes hold whatever JSON reached the
			// StringWriter.
			return str.toString().getBytes("utf-8");
		}
		catch (UnsupportedEncodingException encodingError)
		{
			throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", encodingError);
		}
	}
}
