/*
 * Contract for opening passcode entry from a given fragment instance.
 */
package app.forgotpassword;

import com.philips.dreammapper.forgetpassword.view.PasscodeEntryFragment;

public interface PasscodeEntryNavigator
{
    void openPasscodeEntry(PasscodeEntryFragment fragment);
}
