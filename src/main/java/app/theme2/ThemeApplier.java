/*
 * A callback that receives a Resources.Theme to apply styling to.
 */
package app.theme2;

import android.content.res.Resources;

public interface ThemeApplier {
   void applyTheme(Resources.Theme theme);
}
