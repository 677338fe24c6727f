package app.coaching.usecase;

import app.analysis.CodecUtils;

import therapy.source.TherapySource;

/** Holds a {@link TherapySource} together with a {@link CodecUtils}. */
public final class FeelingsUseCase {

    /**
     * Both fields are final and assigned once; null arguments are stored as given.
     */
    public final TherapySource first;
    public final CodecUtils second;

    public FeelingsUseCase(TherapySource first, CodecUtils second) {
        this.first  = first;
        this.second = second;
    }
}
