/*
 * Resolves a theme for a view from its XML attributes, and reads one string from the current
 * theme's color palette. resolveTheme picks a style resource and, if one is picked, overlays it on
 * a copy of the context's theme. getThemeStringAttribute returns a palette string that is never
 * null.
 */
package app.theme2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.philips.sleepmapper.root.R;

public final class ThemeAttributes {

   public static Resources.Theme resolveTheme(Context context, AttributeSet attrs) {
      TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.uidComponentType});
      TypedArray secondTa = context.obtainStyledAttributes(attrs, app.theme.R.styleable.ThemeAttribute);
      // When the ThemeAttribute flag is true, it wins over the component type and forces
      // BaseAccent.
      boolean dlsBase = secondTa.getBoolean(0, false);
      secondTa.recycle();
      int styleId;
      if (dlsBase) {
         styleId = R.style.BaseAccent;
      } else {
         // A missing component type reads as 0, which keeps the context's own theme. The value 1
         // is mapped to a style. Any other value is used directly as a style resource id.
         styleId = ta.getInt(0, 0);
         if (styleId == 1) {
            styleId = R.style.UIDPrimaryControl_Secondary;
         }
      }

      // Both TypedArrays are recycled before any theme work, so they are not used after this
      // point.
      ta.recycle();
      if (styleId == 0) {
         return context.getTheme();
      } else {
         Resources.Theme theme = context.getResources().newTheme();
         // The new theme copies the context's theme first, so the chosen style only overrides
         // attributes it defines, and force=true lets it replace existing values.
         theme.setTo(context.getTheme());
         theme.applyStyle(styleId, true);
         return theme;
      }
   }

   public static String getThemeStringAttribute(Context context) {
      TypedArray a = context.getTheme().obtainStyledAttributes(app.theme.R.styleable.ThemeColorPalette);
      String value = a.getString(232);
      // A missing attribute yields an empty string instead of null.
      if (value == null) {
         value = "";
      }

      a.recycle();
      return value;
   }
}
