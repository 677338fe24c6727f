/*
 * Enumerates the selectable gateway hosts by base URL and lets a choice travel in an Android
 * Parcel by its constant name.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum GatewayServer implements Parcelable {
    CTI("https://cti-gateway.test.example/"),
    NTI("https://nti-gateway.test.example/"),
    CDSWAGGY("https://cdswaggy-gateway.test.example/"),
    QAS1("https://qas1-gateway.test.example/"),
    QAS2("https://qas2-gateway.test.example/"),
    QAS3("https://qas3-gateway.test.example/"),
    NA_PROD("https://na-prod-gateway.example/"),
    EU_PROD("https://eu-prod-gateway.example/"),
    APAC_PROD("https://apac-prod-gateway.example/");

    /**
     * The production values equal the gatewayUrl of PROD_NA, PROD_EU and PROD_APAC in Environment;
     * the two enums are kept in step only by hand.
     */
    public final String url;

    GatewayServer(final String url) {
        this.url = url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes the name, not the URL, so after reading the url field comes from the enum
        // constant itself.
        out.writeString(name());
    }

    public static final Creator<GatewayServer> CREATOR = new GatewayServerCreator();

    public static final class GatewayServerCreator implements Creator<GatewayServer> {
        @Override
        public GatewayServer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws if the name read is null or matches no constant, for example after a
            // constant is renamed.
            return GatewayServer.valueOf(parcel.readString());
        }

        @Override
        public GatewayServer[] newArray(int size) {
            return new GatewayServer[size];
        }
    }
}
