/*
 * Copies five values out of an ImageMetadata into final boxed fields, casting each to Long,
 * FilterMode or Boolean; a value of another type throws ClassCastException, while null passes
 * through unchanged.
 */
package app.data;

import metadata.ImageMetadata;

public final class FilterState {
    public final Long count;
    public final FilterMode mode;
    public final Boolean enabled;
    public final Boolean action;
    public final Boolean visible;

    public FilterState(ImageMetadata metadata) {
        this.count = (Long) metadata.count;
        this.mode = (FilterMode) metadata.mode;
        this.enabled = (Boolean) metadata.enabled;
        this.action = (Boolean) metadata.action;
        this.visible = (Boolean) metadata.visible;
    }
}
