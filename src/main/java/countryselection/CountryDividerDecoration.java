/*
 * Divider decoration for the country list that swaps in the app's own divider drawable. If the
 * resource resolves to null, the decoration keeps the divider that DividerItemDecoration loads
 * from the theme.
 */
package countryselection;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.core.content.ContextCompat;

import com.philips.sleepmapper.root.R;

public final class CountryDividerDecoration extends DividerItemDecoration {
   public CountryDividerDecoration(Context context) {
      super(context, 1);
      Drawable divider = ContextCompat.getDrawable(context, R.drawable.divider_view);
      if (divider != null) {
         setDrawable(divider);
      }

   }
}
