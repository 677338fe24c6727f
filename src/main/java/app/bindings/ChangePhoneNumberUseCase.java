/*
 * Holds the change-phone-number repository and the codec utilities under the names service and
 * connection. Both are final and set only by the constructor.
 */
package app.bindings;

import app.analysis.CodecUtils;

import delegate.ChangePhoneNumberRepository;

public final class ChangePhoneNumberUseCase {
    public final ChangePhoneNumberRepository service;
    public final CodecUtils connection;

    public ChangePhoneNumberUseCase(ChangePhoneNumberRepository serviceParam, CodecUtils connectionParam) {
        this.service = serviceParam;
        this.connection = connectionParam;
    }
}
