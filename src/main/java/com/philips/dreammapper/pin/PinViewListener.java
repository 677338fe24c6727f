package com.philips.dreammapper.pin;

/**
 * What an {@link OtpTextView} tells its screen while a PIN is typed: each change, the PIN once all
 * its digits are in, and a backspace.
 */
public interface PinViewListener {
    void onComplete(String otp);

    void onTyping(CharSequence text, int start, int before, int count);

    void onBackspacePressed();
}
