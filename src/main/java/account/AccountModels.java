/*
 * Holds the data for one account settings row, which AccountListAdapter binds to the layout and
 * whose turnOnToggle sets the row's switch. The long constructor takes a bit mask that swaps
 * chosen arguments for defaults, and the no-argument constructor uses it to build an all-default
 * model. equals and hashCode compare all five fields in declaration order, so two models match
 * only when every field does.
 */
package account;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type for account list models. AccountUiModel is the only subclass here.
 */
public abstract class AccountModels {
    /**
     * The fields are public and mutable. Changing one after the model is placed in a hash-based
     * collection changes its hashCode, and the model may then not be found.
     */
    public final static class AccountUiModel extends AccountModels {

        public int titleLabel;

        public String descriptionLabel;

        public boolean turnOnToggle;

        public String buttonText;

        public boolean displayToggle;

        /**
         * Example: mask 10 (bits 2 and 8) replaces description and text with "" and keeps label,
         * toggle and showToggle.
         */
        public AccountUiModel(
                int label,
                String description,
                boolean toggle,
                String text,
                boolean showToggle, int mask
        ) {
            // The base constructor does not read its marker argument, so null is passed.
            super(null);
            // Each set bit of mask replaces the matching argument with its default.
            int title = label;
            if ((mask & 1) != 0) {
                title = 0;
            }
            if ((mask & 2) != 0) {
                description = "";
            }
            if ((mask & 4) != 0) {
                toggle = false;
            }
            if ((mask & 8) != 0) {
                text = "";
            }
            String descriptionLabel = description;
            String buttonText = text;
            if ((mask & 16) != 0) {
                showToggle = false;
            }
            // The checks run after the defaults are applied. A null description or text is
            // therefore accepted only when its mask bit is set.
            Intrinsics.checkNotNullParameter(descriptionLabel, "descriptionLabel");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            // Each field is assigned only after its mask default and null check have been applied.
            this.titleLabel = title;
            this.descriptionLabel = descriptionLabel;
            this.turnOnToggle = toggle;
            this.buttonText = buttonText;
            this.displayToggle = showToggle;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("AccountUiModel(titleLabel=");
            stringBuilder.append(this.titleLabel);
            stringBuilder.append(", descriptionLabel=");
            stringBuilder.append(this.descriptionLabel);
            stringBuilder.append(", turnOnToggle=");
            stringBuilder.append(this.turnOnToggle);
            stringBuilder.append(", buttonText=");
            stringBuilder.append(this.buttonText);
            stringBuilder.append(", displayToggle=");
            return stringBuilder.append(this.displayToggle).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so a null argument returns false here.
            if (!(other instanceof AccountUiModel)) {
                return false;
            }
            AccountUiModel it = (AccountUiModel) other;
            if (this.titleLabel != it.titleLabel) {
                return false;
            }
            // Intrinsics.areEqual compares with equals and treats two nulls as equal.
            if (!Intrinsics.areEqual(this.descriptionLabel, it.descriptionLabel)) {
                return false;
            }
            if (this.turnOnToggle != it.turnOnToggle) {
                return false;
            }
            if (!Intrinsics.areEqual(this.buttonText, it.buttonText)) {
                return false;
            }
            if (this.displayToggle != it.displayToggle) {
                return false;
            }
            return true;
        }

        /**
         * Produces titleLabel 0, both strings "", and both flags false.
         */
        public AccountUiModel() {
            // Mask 31 sets all five bits, so the nulls passed here become "" before the null
            // checks.
            this(0, null, false, null, false, 31);
        }

        @Override
        public int hashCode() {
            // Follows the usual 31-multiplier scheme with booleans counted as 1 or 0. For the
            // default model, every term is 0 ("".hashCode() is 0), so the result is 0.
            int hash = Integer.hashCode(this.titleLabel);
            int hash2 = (hash * 31 + this.descriptionLabel.hashCode()) * 31;
            int hash3 = 1;
            int i = 1;
            if (!this.turnOnToggle) {
                hash3 = 0;
            }
            hash3 = (hash2 + hash3) * 31;
            int hash1 = (hash3 + this.buttonText.hashCode()) * 31;
            if (!this.displayToggle) {
                i = 0;
            }
            return hash1 + i;
        }
    }

    /**
     * Subclasses reach this constructor by passing null for the marker, as AccountUiModel does.
     */
    public AccountModels(DefaultConstructorMarker constructor) {
    }
}
