package mask;

import com.philips.sleepmapper.root.R;

/**
 * The mask models the mask screens offer, one per model key of MaskModelCatalog, each under its mask
 * type, plus a "not listed" entry per type (key "generic"). The key is what the server stores as
 * the model number (MyMask); the screens read it as key, modelNumber or modelName, the name as
 * nameRes, nameResId or labelRes and the picture as iconRes or imageRes.
 * A model with countries set is not offered in those countries; null offers it everywhere.
 */
public enum MaskModel {
    AMARA("amara", MaskType.FULL_FACE, R.string.MASK_MODEL_AMARA),
    AMARA_GEL("amara-gel", MaskType.FULL_FACE, R.string.MASK_MODEL_AMARA_GEL),
    AMARA_VIEW("amara-view", MaskType.FULL_FACE, R.string.MASK_MODEL_AMARA_VIEW),
    DREAMWEAR_FULL_FACE("dreamwear-fullface", MaskType.FULL_FACE, R.string.MASK_MODEL_DREAMWEAR_FULL_FACE),
    FITLIFE("fitlife", MaskType.FULL_FACE, R.string.MASK_MODEL_FITLIFE),
    MASK_NOT_LISTED_FULL_FACE("generic", MaskType.FULL_FACE, R.string.MASK_MODEL_NOT_LISTED),
    DREAMWEAR("dreamwear", MaskType.NASAL, R.string.MASK_MODEL_DREAMWEAR),
    DREAMWISP("dreamwisp", MaskType.NASAL, R.string.MASK_MODEL_DREAMWISP),
    EASYLIFE("easylife", MaskType.NASAL, R.string.MASK_MODEL_EASYLIFE),
    GEL_BLUE("gel-blue", MaskType.NASAL, R.string.MASK_MODEL_GEL_BLUE),
    PICO("pico", MaskType.NASAL, R.string.MASK_MODEL_PICO),
    TRUE_BLUE("true-blue", MaskType.NASAL, R.string.MASK_MODEL_TRUE_BLUE),
    WISP("wisp", MaskType.NASAL, R.string.MASK_MODEL_WISP),
    WISP_PEDIATRIC("wisp-pediatric", MaskType.NASAL, R.string.MASK_MODEL_WISP_PEDIATRIC),
    MASK_NOT_LISTED_NASAL("generic", MaskType.NASAL, R.string.MASK_MODEL_NOT_LISTED),
    DREAMWEAR_GEL("dreamwear-gel", MaskType.PILLOW, R.string.MASK_MODEL_DREAMWEAR_GEL),
    DREAMWEAR_SILICONE_PILLOWS("dreamwear-silicone-pillows", MaskType.PILLOW, R.string.MASK_MODEL_DREAMWEAR_SILICONE_PILLOWS),
    GOLIFE("golife", MaskType.PILLOW, R.string.MASK_MODEL_GOLIFE),
    NUANCE("nuance", MaskType.PILLOW, R.string.MASK_MODEL_NUANCE),
    NUANCE_PRO("nuance-pro", MaskType.PILLOW, R.string.MASK_MODEL_NUANCE_PRO),
    OPTILIFE("optilife", MaskType.PILLOW, R.string.MASK_MODEL_OPTILIFE),
    MASK_NOT_LISTED_PILLOWS("generic", MaskType.PILLOW, R.string.MASK_MODEL_NOT_LISTED);

    public final String key;
    public final String modelNumber;
    public final String modelName;
    public final MaskType maskType;
    public final int nameRes;
    public final int nameResId;
    public final int labelRes;
    public final int iconRes;
    public final int imageRes;
    public final String[] countries;

    MaskModel(String key, MaskType maskType, int nameRes) {
        this.key = key;
        this.modelNumber = key;
        this.modelName = key;
        this.maskType = maskType;
        this.nameRes = nameRes;
        this.nameResId = nameRes;
        this.labelRes = nameRes;
        this.iconRes = maskType.iconRes;
        this.imageRes = maskType.iconRes;
        this.countries = null;
    }
}
