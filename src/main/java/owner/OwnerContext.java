package owner;

import observable.ChangeNotifier;
import observable.Invalidatable;

/**
 * The change listener of a series' own settings (scale, x range, axis ids...): a change redraws
 * the series that owns them (written from its caller, RenderableSeriesBase).
 */
public final class OwnerContext implements ChangeNotifier {
    public final Object owner;

    public OwnerContext(Object owner) {
        this.owner = owner;
    }

    @Override
    public void notifyChanged() {
        ((Invalidatable) owner).refresh();
    }
}
