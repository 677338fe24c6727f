package app.coaching.usecase;

import app.analysis.CodecUtils;

import therapy.source.TherapySource;

/** Holds a {@link TherapySource} together with a {@link CodecUtils}. */
public final class MotivationUseCase {

    /**
     * Both fields are final and set once by the constructor; neither is checked for null.
     */
    public final TherapySource first;
    public final CodecUtils second;

    public MotivationUseCase(TherapySource first, CodecUtils second) {
        this.first  = first;
        this.second = second;
    }
}
