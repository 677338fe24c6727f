/*
 * Lists the supported countries, each with a two-letter code, a string resource id for its display
 * name and the Region whose servers it uses, and lets a Country travel in an Android Parcel by its
 * constant name. Entries either name their region directly or pass null with mask 4, which the
 * second constructor turns into NA, so after construction every constant has a non-null region and
 * none maps to CHINA. Parceling writes name() and reads it back through valueOf, so the order of
 * the constants does not matter but renaming one changes what is written and accepted.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

public enum Country implements Parcelable {
    /**
     * Entries given null and 4 end up in NA: for AUSTRALIA, 4 & 4 is 4, which is not zero, so the
     * four-argument constructor stores Region.NA.
     */
    AUSTRALIA("AU", R.string.SCREEN_COUNTRY_AU, null, 4),
    AUSTRIA("AT", R.string.SCREEN_COUNTRY_AT, Region.EU),
    BELGIUM("BE", R.string.SCREEN_COUNTRY_BE, Region.EU),
    BRAZIL("BR", R.string.SCREEN_COUNTRY_BR, null, 4),
    CANADA("CA", R.string.SCREEN_COUNTRY_CA, null, 4),
    FRANCE("FR", R.string.SCREEN_COUNTRY_FR, Region.EU),
    GERMANY("DE", R.string.SCREEN_COUNTRY_DE, Region.EU),
    INDIA("IN", R.string.SCREEN_COUNTRY_IN, Region.APAC),
    JAPAN("JP", R.string.SCREEN_COUNTRY_JP, Region.APAC),
    NETHERLANDS("NL", R.string.SCREEN_COUNTRY_NL, Region.EU),
    NEW_ZEALAND("NZ", R.string.SCREEN_COUNTRY_NZ, null, 4),
    PHILIPPINES("PH", R.string.SCREEN_COUNTRY_PH, Region.APAC),
    PORTUGAL("PT", R.string.SCREEN_COUNTRY_PT, Region.EU),
    SINGAPORE("SG", R.string.SCREEN_COUNTRY_SG, Region.APAC),
    SPAIN("ES", R.string.SCREEN_COUNTRY_ES, Region.EU),
    SWITZERLAND("CH", R.string.SCREEN_COUNTRY_CH, Region.EU),
    UNITED_KINGDOM("GB", R.string.SCREEN_COUNTRY_GB, Region.EU),
    UNITED_STATES("US", R.string.SCREEN_COUNTRY_US, null, 4),
    ITALY("IT", R.string.SCREEN_COUNTRY_IT, Region.EU),
    SOUTH_KOREA("KR", R.string.SCREEN_COUNTRY_KR, Region.APAC),
    MEXICO("MX", R.string.SCREEN_COUNTRY_MX, null, 4),
    COLOMBIA("CO", R.string.SCREEN_COUNTRY_CO, null, 4),
    CHILE("CL", R.string.SCREEN_COUNTRY_CL, null, 4),
    ARGENTINA("AR", R.string.SCREEN_COUNTRY_AR, null, 4),
    THAILAND("TH", R.string.SCREEN_COUNTRY_TH, Region.APAC),
    POLAND("PL", R.string.SCREEN_COUNTRY_PL, Region.EU),
    CZECH_REPUBLIC("CZ", R.string.SCREEN_COUNTRY_CZ, Region.EU),
    ESTONIA("EE", R.string.SCREEN_COUNTRY_EE, Region.EU),
    HONG_KONG("HK", R.string.SCREEN_COUNTRY_HK, Region.APAC),
    TAIWAN("TW", R.string.SCREEN_COUNTRY_TW, Region.APAC),
    SLOVAKIA("SK", R.string.SCREEN_COUNTRY_SK, Region.EU),
    DENMARK("DK", R.string.SCREEN_COUNTRY_DK, Region.EU),
    SWEDEN("SE", R.string.SCREEN_COUNTRY_SE, Region.EU),
    SAUDI_ARABIA("SA", R.string.SCREEN_COUNTRY_SA, Region.EU),
    PARAGUAY("PY", R.string.SCREEN_COUNTRY_PY, null, 4),
    NICARAGUA("NI", R.string.SCREEN_COUNTRY_NI, null, 4),
    HONDURAS("HN", R.string.SCREEN_COUNTRY_HN, null, 4),
    GUATEMALA("GT", R.string.SCREEN_COUNTRY_GT, null, 4),
    EL_SALVADOR("SV", R.string.SCREEN_COUNTRY_SV, null, 4),
    DOMINICAN_REPUBLIC("DO", R.string.SCREEN_COUNTRY_DO, null, 4),
    BOLIVIA("BO", R.string.SCREEN_COUNTRY_BO, null, 4),
    URUGUAY("UY", R.string.SCREEN_COUNTRY_UY, null, 4),
    PERU("PE", R.string.SCREEN_COUNTRY_PE, null, 4),
    PANAMA("PA", R.string.SCREEN_COUNTRY_PA, null, 4),
    ECUADOR("EC", R.string.SCREEN_COUNTRY_EC, null, 4),
    COSTA_RICA("CR", R.string.SCREEN_COUNTRY_CR, null, 4),
    ROMANIA("RO", R.string.SCREEN_COUNTRY_RO, Region.EU),
    SOUTH_AFRICA("ZA", R.string.SCREEN_COUNTRY_ZA, Region.EU),
    NORWAY("NO", R.string.SCREEN_COUNTRY_NO, Region.EU),
    SLOVENIA("SI", R.string.SCREEN_COUNTRY_SI, Region.EU),
    HUNGARY("HU", R.string.SCREEN_COUNTRY_HU, Region.EU),
    MALTA("MT", R.string.SCREEN_COUNTRY_MT, Region.EU),
    MYANMAR("MM", R.string.SCREEN_COUNTRY_MM, Region.APAC),
    GREECE("GR", R.string.SCREEN_COUNTRY_GR, Region.EU);


    public final String code;

    public final int nameResId;

    public final Region region;

    /**
     * Used by the entries that name their region; the value is stored exactly as given.
     */
    Country(final String code, final int nameResId, final Region region) {
        this.code = code;
        this.nameResId = nameResId;
        this.region = region;
    }

    // Default-argument form: when bit 4 of the mask is set the region falls back to NA
    Country(String code, final int nameResId, Region region, int i) {
        // The region argument is never read here; only the mask decides, and a mask without the
        // value 4 set would leave the region null.
        Region defaultRegion = (i & 4) != 0 ? Region.NA : null;
        this.code = code;
        this.nameResId = nameResId;
        this.region = defaultRegion;
    }


    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Kotlin check fails fast on a null parcel before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the constant name goes into the parcel; code, name resource and region are taken
        // from the enum again when it is read back.
        out.writeString(name());
    }

    public static final Creator<Country> CREATOR = new CountryCreator();

    public static final class CountryCreator implements Creator<Country> {
        @Override
        public Country createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a name that matches no constant and
            // NullPointerException if readString returned null.
            return Country.valueOf(parcel
                    .readString());
        }

        @Override
        public Country[] newArray(int size) {
            // Every slot of the new array starts as null.
            return new Country[size];
        }
    }
}
