/*
 * Receives the mask model or mask type that was just selected.
 */
package app.mask.adapter;

import mask.MaskModel;
import mask.MaskType;

public interface MaskSelectListener {
    void onMaskModelSelected(MaskModel item);
    void onMaskTypeSelected(MaskType mask);
}
