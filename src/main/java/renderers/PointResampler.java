package renderers;

/**
 * What a series hands its points to for resampling (drawSeriesCore's last argument); the
 * renderers themselves are looked up by the data series' x and y types
 * (NativePointResamplerFactory).
 */
public interface PointResampler {
}
