/*
 * Loads each native library through System.loadLibrary at most once per name by recording names in
 * a shared list. A name is added only after the load returns, so a failed load can be tried again.
 */
package app.watermark;

import java.util.ArrayList;

public final class NativeLibraries {

    public static final ArrayList<String> loadedLibraries = new ArrayList<>();

    public static void loadLibraryOnce(String name) throws UnsatisfiedLinkError {
        if (loadedLibraries.contains(name)) {
            return;
        }


        System.loadLibrary(name);
        loadedLibraries.add(name);
    }

}
