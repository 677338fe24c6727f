/*
 * Keeps one PackageLookup for the whole process and creates it lazily, under a lock, the first
 * time get is called.
 */
package app.util;

import android.content.Context;

public class PackageLookupProvider {
  public static final PackageLookupProvider INSTANCE = new PackageLookupProvider();

  public PackageLookup lookup = null;

  public static PackageLookup get(Context context) {
    // Locking on INSTANCE ensures only one lookup is created when several threads call at once.
    synchronized (INSTANCE) {
      if (INSTANCE.lookup == null) {
        // The application context is used so the lookup does not hold an Activity; the context of
        // the first call is kept for every later call.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
          appContext = context;
        }
        INSTANCE.lookup = new PackageLookup(appContext);
      }
      return INSTANCE.lookup;
    }
  }
}
