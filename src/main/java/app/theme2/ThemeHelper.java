/*
 * Helpers for theme-dependent contexts and colors. wrapWithUltraLightTheme returns the base
 * context unchanged unless the palette attribute reads "VeryLight" or "Bright". In that case it
 * returns a ThemeContext whose theme is the base theme with a named UltraLight style applied on
 * top. getThemeColor reads one color attribute from a given theme.
 */
package app.theme2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import themes.ThemeContext;

public class ThemeHelper {
   public static boolean initialized;

   public static Context wrapWithUltraLightTheme(Context baseContext) {
      TypedArray a = baseContext.getTheme().obtainStyledAttributes(app.theme.R.styleable.ThemeColorPalette);
      String colorPalette = a.getString(1011);
      a.recycle();
      // The attribute must be present: if getString returns null, this equals call throws
      // NullPointerException.
      if (!colorPalette.equals("VeryLight") && !colorPalette.equals("Bright")) {
         return baseContext;
      } else {
         Resources.Theme theme = baseContext.getResources().newTheme();
         theme.setTo(baseContext.getTheme());
         // This builds a name such as "Theme.DLS.X.UltraLight" from the palette string and looks
         // it up as a style in the app's own package; getIdentifier returns 0 when no such style
         // exists.
         int resId = baseContext.getResources().getIdentifier(String.format("Theme.DLS.%s.UltraLight", ThemeAttributes.getThemeStringAttribute(baseContext)), "style", baseContext.getPackageName());
         theme.applyStyle(resId, true);
         return new ThemeContext(baseContext, theme);
      }
   }

   public static int getThemeColor(Resources.Theme theme, int colorId, int defaultColor) {
      TypedArray a = theme.obtainStyledAttributes(new int[]{colorId});
      // The default color is returned when the theme does not define colorId.
      int color = a.getColor(0, defaultColor);
      a.recycle();
      return color;
   }
}
