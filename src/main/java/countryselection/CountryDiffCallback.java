/*
 * Gives DiffUtil the old and new country lists so a RecyclerView update can be worked out as
 * moves, inserts and removals. Both the item check and the content check use reference identity,
 * so a Country counts as unchanged only if the very same object is in both lists.
 */
package countryselection;

import androidx.recyclerview.widget.DiffUtil;

import app.config.Country;

import java.util.List;

public class CountryDiffCallback extends DiffUtil.Callback {
   public final List<Country> oldCountries;
   public final List<Country> newCountries;

   public CountryDiffCallback(List<? extends Country> oldCountries, List<? extends Country> newCountries) {
      super();
      // The wildcard lists are cast to List<Country> without a check. They are only read here, so
      // no element of another type can be inserted.
      this.oldCountries = (List<Country>) oldCountries;
      this.newCountries = (List<Country>) newCountries;
   }

   @Override
   public boolean areContentsTheSame(int oldPosition, int newPosition) {
      boolean same;
      // This compares identity, not equals, so an equal but separate Country object is reported as
      // changed and bound again.
      if (this.oldCountries.get(oldPosition) == this.newCountries.get(newPosition)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public boolean areItemsTheSame(int oldPosition, int newPosition) {
      boolean same;
      if (this.oldCountries.get(oldPosition) == this.newCountries.get(newPosition)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public int getNewListSize() {
      return this.newCountries.size();
   }

   @Override
   public int getOldListSize() {
      return this.oldCountries.size();
   }
}
