/*
 * Holds a password use case, a change-password repository and a codec utility as public final
 * fields, set once by the constructor so the three can be passed around as one object.
 */
package app.changepassword.usecase;

import registration.domain.PasswordUseCase;

import repository.ChangePasswordRepository;

import app.analysis.CodecUtils;

public final class ServiceBundle {
    public final PasswordUseCase service;
    public final ChangePasswordRepository tracker;
    public final CodecUtils store;

    public ServiceBundle(PasswordUseCase passwordUseCase, ChangePasswordRepository trackingEventsRepository, CodecUtils preferencesRepository) {
        service = passwordUseCase;
        tracker = trackingEventsRepository;
        store = preferencesRepository;
    }
}
