package mask;

import com.philips.sleepmapper.root.R;

/**
 * Enum for three different types, where image,title and description can save here
 *
 * @property key identifier of mask type
 * @property nameRes name of mask type
 * @property descriptionRes description of mask
 * @property iconRes icon of mask
 */
public enum MaskType {
    /**
     * Keys are exact string identifiers; PILLOW uses the plural "pillows" and FULL_FACE the
     * hyphenated "full-face", so key lookups must match them exactly.
     */
    NASAL("nasal", R.string.SCREEN_MASK_TYPE_NASAL_NAME, R.string.SCREEN_MASK_TYPE_NASAL_DESCRIPTION, R.drawable.icon_nasal),
    FULL_FACE("full-face", R.string.SCREEN_MASK_TYPE_FULL_FACE_NAME, R.string.SCREEN_MASK_TYPE_FULL_FACE_DESCRIPTION, R.drawable.icon_full),
    PILLOW("pillows", R.string.SCREEN_MASK_TYPE_PILLOWS_NAME, R.string.SCREEN_MASK_TYPE_PILLOWS_DESCRIPTION, R.drawable.icon_pillow);

    MaskType(String key, int nameRes, int descriptionRes, int iconRes) {
        this.key = key;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
    }

    public final String key;
    public final int nameRes;
    public final int descriptionRes;
    public final int iconRes;
}
