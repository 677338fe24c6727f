/*
 * Forwards each image request to a list of ImageListener delegates. The constructor adds an
 * ImageEventListener only when the config is enabled, so with a disabled config onRequest reaches
 * no listener.
 */
package app.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListener implements ImageListener {
  public final List delegates = new ArrayList<>();

  public CompositeListener(Context context, ConfigValue config) {
    if (config.isEnabled()) {
      delegates.add(new ImageEventListener(context, config));
    }
  }

  @Override
  public void onRequest(ImageRequest request) {
    for (ImageListener delegate : (List<ImageListener>) delegates) {
      delegate.onRequest(request);
    }
  }

}
