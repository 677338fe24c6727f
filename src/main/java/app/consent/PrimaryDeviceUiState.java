/*
 * Holds a device display value for either the primary or the secondary device slot. Both variants
 * wrap one non-null string and compare by it, but they are separate classes, so a primary and a
 * secondary holding the same text are never equal.
 */
package app.consent;

import android.support.v4.media.StringBuilderFactory;

import app.analysis.TextAppender;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PrimaryDeviceUiState {

    public static final class PrimaryDeviceUi extends PrimaryDeviceUiState {
        public final String value;

        public PrimaryDeviceUi(String value) {
            super(null);
            // Null is refused here with an exception naming the parameter, which lets hashCode and
            // equals rely on value.
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PrimaryDeviceUi)) {
                return false;
            }
            PrimaryDeviceUi primaryDeviceUi = (PrimaryDeviceUi) other;
            return Intrinsics.areEqual(this.value, primaryDeviceUi.value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            // The label spells UI in capitals, PrimaryDeviceUI, unlike the class name.
            StringBuilder builder = StringBuilderFactory.create("PrimaryDeviceUI(value=");
            return TextAppender.appendAndBuild(builder, this.value, ')');
        }
    }

    public static final class SecondaryDeviceUi extends PrimaryDeviceUiState {
        public final String value;

        public SecondaryDeviceUi(String value) {
            super(null);
            // Same null check as the primary variant, so value.hashCode never meets null.
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SecondaryDeviceUi)) {
                return false;
            }
            SecondaryDeviceUi secondaryDeviceUi = (SecondaryDeviceUi) other;
            return Intrinsics.areEqual(this.value, secondaryDeviceUi.value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            // Printed as SecondaryDeviceUI(value=...).
            StringBuilder builder = StringBuilderFactory.create("SecondaryDeviceUI(value=");
            return TextAppender.appendAndBuild(builder, this.value, ')');
        }
    }

    public PrimaryDeviceUiState() {
    }

    /**
     * Ignores its argument; both variants pass null.
     */
    public PrimaryDeviceUiState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
