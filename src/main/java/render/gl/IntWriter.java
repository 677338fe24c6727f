package render.gl;

/** Takes one computed int (ResponseUtils.writeProduct hands it the product it computed). */
public interface IntWriter {
    void write(int value);
}
