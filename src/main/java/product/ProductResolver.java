/*
 * Maps a country code, mask type and mask model to a product id string, with per-country tables
 * for each mask type and a country-only default table used when the mask type matches no case. The
 * static methods share no state, and resolveProduct calls resolveCountryProduct as its last step.
 * The class also has an instance method that gives a fresh ordered set and a static counter step
 * that wraps back to zero.
 */
package product;

import kotlin.jvm.internal.Intrinsics;
import mask.MaskModelCatalog;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ProductResolver {
    /**
     * Single shared instance; the resolver methods are static and need no instance.
     */
    public static final ProductResolver INSTANCE = new ProductResolver();

    // A known mask model id is returned as is; otherwise the mask type and country pick the product.
    public static final String resolveProduct(String country, String maskType, String maskModel) {
        // Both empty short-circuits before any lookup, so a blank request never reaches the
        // catalog or the country tables; every argument must be non-null, because length() and the
        // string switches throw on null.
        if (maskType.length() == 0 && maskModel.length() == 0) return "dreamwear";
        // The literal "generic" skips the catalog check even if the catalog lists it, so that
        // value is resolved by mask type and country instead.
        if (!Intrinsics.areEqual(maskModel, "generic")) {
            MaskModelCatalog maskModelCatalog = MaskModelCatalog.INSTANCE;
            Collection<String> collection = MaskModelCatalog.modelIds;
            // A listed model wins over any mask type or country.
            if (collection.contains(maskModel)) return maskModel;
        }
        // Mask types other than the two cases below, including an empty one, leave the switch and
        // fall through to the country default; for example ("GB", "", "x") with "x" unlisted ends
        // in resolveCountryProduct("GB").
        switch (maskType) {
            case "pillows":
                switch (country) {
                    case "US":
                    case "CA":
                    case "AU":
                    case "NZ":
                    case "HK":
                    case "IN":
                    case "PK":
                    case "MM":
                    case "ZA":
                    case "MT":
                        return "nuance";
                    // Only reached for pillows; for example ("BR", "pillows", an unlisted model)
                    // returns this group's id.
                    case "AR":
                    case "BR":
                    case "CL":
                    case "CO":
                    case "CR":
                    case "DO":
                    case "EC":
                    case "GT":
                    case "HN":
                    case "MX":
                    case "NI":
                    case "PA":
                    case "PE":
                    case "PT":
                    case "PY":
                    case "SV":
                    case "UY":
                    case "BO":
                    case "ES":
                        return "nuance-pro";
                    default:
                        return "dreamwear-gel";
                }

            case "full-face":
            {
                switch (country) {
                    case "CN":
                        return "amara";
                    case "AR":
                    case "BO":
                    case "CL":
                    case "CO":
                    case "CR":
                    case "DO":
                    case "EC":
                    case "GT":
                    // HK is also in the first pillows group, so the same country gives different
                    // ids per mask type.
                    case "HK":
                    case "HN":
                    case "JP":
                    case "MX":
                    case "NI":
                    case "PA":
                    case "PE":
                    case "PH":
                    case "PY":
                    case "SV":
                    case "TH":
                    case "UY":
                        return "amara-view";
                    default:
                        return "dreamwear-fullface";
                }
            }
        }
        return resolveCountryProduct(country);
    }

    // Default product by country code.
    public static final String resolveCountryProduct(String str) {
        // Any code not listed, including an empty or lower-case one, gets the default branch; the
        // match is exact and case-sensitive.
        switch (str) {
            case "US": case "CA": case "AU": case "NZ": case "IN": case "PK": case "MM":
            case "ZA": case "MT": case "AE": case "BH": case "KW": case "OM": case "QA": case "SA":
            case "DK": case "GB": case "HU":
            case "RO": case "SE": case "SG": case "GR": case "IQ":
            case "JO": case "LB": case "EG": case "TH": case "TR": case "PH":
                return "dreamwisp";
            default:
                return "dreamwear";
        }
    }

    // The ML Kit component factory merged into this class (it built a MultiFlavorDetectorCreator from
    // the registered set) is the served library's own, registered by its VisionCommonRegistrar.

    public Object b() {
        // Each call returns a new empty insertion-ordered set; nothing is cached.
        return new LinkedHashSet<>();
    }

    /**
     * Steps 0 through 13 to the next value and sends 14, negatives and anything larger to 0, so
     * repeated calls cycle through 0 to 14; for example 13 gives 14 and 14 gives 0.
     */
    public static int nextIndex(int i) {
        switch (i) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
            case 7: return 8;
            case 8: return 9;
            case 9: return 10;
            case 10: return 11;
            case 11: return 12;
            case 12: return 13;
            case 13: return 14;
            default: return 0;
        }
    }
}
