/*
 * Holds the state of the swipe-guide screen as a LiveData of GalreRexState, which LoadSwipeGuides
 * sets once it has read the guides. GalreRexState has two value-style subclasses. Each one bases
 * equals, hashCode and toString on its single field, so two states with equal contents compare
 * equal.
 */
package com.philips.dreammapper.learn.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.philips.dreammapper.learn.data.GalreRexModel;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * state carries the result of LoadSwipeGuides: GalreRexSuccess with the parsed guides, or
 * GalreRexError.
 */
public final class GalreRexViewModel extends ViewModel {
    public final MutableLiveData<GalreRexState> state = new MutableLiveData<>();

    /**
     * Base type for the two results; it holds nothing itself.
     */
    public static abstract class GalreRexState {
        public static final class GalreRexSuccess extends GalreRexState {
            public final List<GalreRexModel> data;

            public GalreRexSuccess(List<GalreRexModel> list) {
                this.data = list;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof GalreRexSuccess)) {
                    return false;
                }
                // areEqual compares null-safely, so two successes with null data are equal.
                return Intrinsics.areEqual(this.data, ((GalreRexSuccess) obj).data);
            }

            @Override // java.lang.Object
            public int hashCode() {
                // Calls hashCode on data directly, so it needs data to be non-null.
                return this.data.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                // Builds text such as "Success(data=[...])" from the list's own toString.
                StringBuilder builder = new StringBuilder("Success(data=");
                builder.append(this.data);
                builder.append(')');
                return builder.toString();
            }
        }

        public GalreRexState() {
        }

        /**
         * Does nothing beyond calling the no-argument constructor.
         */
        public GalreRexState(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class GalreRexError extends GalreRexState {
            public final String message;

            public GalreRexError(String str) {
                this.message = str;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof GalreRexError)) {
                    return false;
                }
                return Intrinsics.areEqual(this.message, ((GalreRexError) obj).message);
            }

            @Override // java.lang.Object
            public int hashCode() {
                // Calls hashCode on message directly, so it needs message to be non-null.
                return this.message.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                // For the loader's failure this gives "Error(message=Error)".
                StringBuilder builder = new StringBuilder("Error(message=");
                builder.append(this.message);
                builder.append(')');
                return builder.toString();
            }
        }
    }
}
