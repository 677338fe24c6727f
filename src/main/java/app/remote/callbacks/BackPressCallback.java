package app.remote.callbacks;

import androidx.activity.OnBackPressedCallback;

/**
 * Enabled from construction, so it takes every back press and does nothing with it.
 */
public final class BackPressCallback extends OnBackPressedCallback {

   public BackPressCallback() {
      super(true); // true = intercept back press
   }

   // Override handleOnBackPressed() to suppress back press (no action)
   @Override
   public void handleOnBackPressed() {
      // No operation - do nothing when back is pressed
   }
}
