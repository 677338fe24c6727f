/*
 * Runs /system/xbin/which with the argument su and answers true when it prints at least one line.
 * Any Exception, whether from starting the process or from reading it, gives false. After the
 * process starts, it is destroyed before the method returns or rethrows.
 */
package root;

import android.content.Context;

import kotlin.io.CloseableKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class SuBinaryRootChecker implements RootChecker {

    @SuppressWarnings("all")
    @Override
    public boolean isDeviceRooted(final Context context) {
        try {
            final Process process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});

            if (process == null) {
                return false;
            }

            boolean found;
            try {
                final BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Failure that is handed to the close helper so close errors are attached to it
                Throwable cause = null;

                try {
                    // Only the first line matters; empty output reads as null and gives false.
                    found = r.readLine() != null;
                } catch (final Throwable t) {
                    cause = t;
                    throw t;
                } finally {
                    // Closes the reader and, when cause is set, attaches any close failure to it.
                    CloseableKt.closeFinally(r, cause);
                }
            } catch (final IOException e) {
                process.destroy();
                return false;
            } catch (final Throwable t) {
                process.destroy();
                // Non-IO failures are rethrown after cleanup; the outer catch turns any Exception
                // into false, while Errors still propagate.
                throw t;
            }

            process.destroy();
            return found;
        } catch (final Exception e1) {
            return false;
        }
    }
}
