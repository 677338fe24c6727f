/*
 * Holds a fixed, ordered list of nineteen lowercase mask model identifiers, built once in the
 * static initializer.
 */
package mask;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MaskModelCatalog {

    public static final MaskModelCatalog INSTANCE;

    public static final List<String> modelIds;

    static {
        INSTANCE = null;
        // listOf over an array gives a fixed-size list, so adding or removing entries throws.
        modelIds = kotlin.collections.CollectionsKt.listOf(new String[]{"amara", "amara-gel", "amara-view", "dreamwear", "dreamwear-fullface", "dreamwear-gel", "dreamwear-silicone-pillows", "dreamwisp", "easylife", "fitlife", "gel-blue", "golife", "nuance", "nuance-pro", "optilife", "pico", "true-blue", "wisp", "wisp-pediatric"});
    }
}
