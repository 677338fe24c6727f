package countryselection;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

import drawable.DrawableHelpers;

import com.philips.sleepmapper.root.R;

public final class CountryDividerDecoration extends DividerItemDecoration {
   public CountryDividerDecoration(Context context) {
      // Orientation 1 is DividerItemDecoration.VERTICAL, a divider between stacked rows.
      super(context, 1);
      Object helpers = DrawableHelpers.INSTANCE;
      Drawable divider = DrawableHelpers.Loader.load(context, R.drawable.divider_view);
      // Only a non-null drawable is assigned.
      if (divider != null) {
         this.a = divider;
      }

   }
}
