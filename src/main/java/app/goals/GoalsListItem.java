/*
 * Models the two kinds of entries in the goals list, a header and a goal section, as value types
 * compared by their contents. Each subclass supplies equals, hashCode and toString over all its
 * fields, so two separately built items with the same values count as equal. The marker
 * constructor only forwards to the no-argument one.
 */
package app.goals;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import hashing.HashCombiner;

public abstract class GoalsListItem {

    public static final class Header extends GoalsListItem {
        /**
         * The title is mutable while equals and hashCode depend on it, so changing it while the
         * item sits in a hash-based collection makes it unfindable there.
         */
        public int title;

        public Header(int i) {
            super((DefaultConstructorMarker) null);
            this.title = i;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Header)) {
                return false;
            }
            Header header = (Header) obj;
            if (this.title == header.title) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the title itself as the hash, so equal headers always hash alike.
            return this.title;
        }

        @Override
        public String toString() {
            return new StringBuilder("Header(title=").append(this.title).append(')').toString();
        }
    }

    public static final class Section extends GoalsListItem {
        /**
         * currVal and goalTypeId may be null; bestValue and currentValue are checked to be
         * non-null in the constructor.
         */
        public final Integer currVal;
        public final String currentValue;
        public final String bestValue;
        public final String goalTypeId;
        public final int progress;
        public final int goalTitle;

        public Section(String goalTypeId, int goalTitle, String bestValue, String currentValue, int progress, Integer currVal) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(bestValue, "bestValue");
            Intrinsics.checkNotNullParameter(currentValue, "currentValue");
            this.goalTypeId = goalTypeId;
            this.goalTitle = goalTitle;
            this.bestValue = bestValue;
            this.currentValue = currentValue;
            this.progress = progress;
            this.currVal = currVal;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Section)) {
                return false;
            }
            Section section = (Section) obj;
            // Intrinsics.areEqual treats two nulls as equal, so sections with no goal type or no
            // currVal can still match.
            if (!Intrinsics.areEqual(this.goalTypeId, section.goalTypeId)) {
                return false;
            }
            if (this.goalTitle != section.goalTitle) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bestValue, section.bestValue)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currentValue, section.currentValue)) {
                return false;
            }
            if (this.progress != section.progress) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currVal, section.currVal)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts from the goalTypeId hash (0 when null) times 31. It then passes goalTitle,
            // bestValue, currentValue and progress in turn through HashCombiner.combine with the
            // running value and 31. Finally it adds the currVal hash (0 when null), so the same
            // six fields that equals compares feed the result.
            int a = HashCombiner.combine(this.currentValue, HashCombiner.combine(this.bestValue, HashCombiner.combine(this.goalTitle, (this.goalTypeId == null ? 0 : this.goalTypeId.hashCode()) * 31, 31), 31), 31);
            int a2 = HashCombiner.combine(this.progress, a, 31);
            Integer num = this.currVal;
            return a2 + (num == null ? 0 : num.hashCode());
        }

        @Override
        public String toString() {
            // The printed label reads GoalsItemSection, not the class name.
            StringBuilder r = new StringBuilder("GoalsItemSection(goalTypeId=");
            r.append(this.goalTypeId);
            r.append(", goalTitle=");
            r.append(this.goalTitle);
            r.append(", bestValue=");
            r.append(this.bestValue);
            r.append(", currentValue=");
            r.append(this.currentValue);
            r.append(", progress=");
            r.append(this.progress);
            r.append(", currVal=");
            r.append((Object) this.currVal);
            r.append(')');
            return r.toString();
        }
    }

    public GoalsListItem() {
    }

    public GoalsListItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
