/*
 * Adapts an AddDeviceRepository to the Recognizer type by holding it as a final delegate, with no
 * methods of its own.
 */
package recognition;

import adddevice.AddDeviceRepository;

public final class RecognizerWrapper implements Recognizer {
    public final AddDeviceRepository delegate;

    public RecognizerWrapper(AddDeviceRepository delegate) {
        this.delegate = delegate;
    }
}
