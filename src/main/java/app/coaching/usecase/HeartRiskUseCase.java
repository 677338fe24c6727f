package app.coaching.usecase;

import app.analysis.CodecUtils;

import therapy.source.TherapySource;

/** Holds a {@link TherapySource} together with a {@link CodecUtils}. */
public final class HeartRiskUseCase {

    /**
     * Fields are final, set only here, and never validated against null.
     */
    public final TherapySource first;
    public final CodecUtils second;

    public HeartRiskUseCase(TherapySource first, CodecUtils second) {
        this.first = first;
        this.second = second;
    }
}
