package transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Turns one decoded image resource into another (the merged transcoder writes a GIF's bytes).
 */
public interface ResponseTransformer {
    Resource write(Resource resource, Options options);
}
