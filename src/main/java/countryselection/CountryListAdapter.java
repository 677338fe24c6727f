/*
 * Shows the country list in a RecyclerView, highlights the country saved in AppPreferences and
 * reports taps through a callback. onCreateViewHolder inflates one row and sets a label color in
 * light mode. Each CountryViewHolder.bind reads the country at its position, resets the selection
 * and background, sets the name and installs a debounced click handler. The countries list is read
 * live on each count and bind, so replacing or changing it needs a notify call before the rows
 * refresh.
 */
package countryselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CountryNameBinding;
import app.databinding.LabelBindingBase;

import ui.helpers.DebouncedClickListener;

import com.philips.sleepmapper.root.R;

import app.config.Country;

import kotlin.jvm.functions.Function1;

import app.preferences.AppPreferences;

import kotlin.Unit;

import main.ui.BaseViewHolder;

import java.util.ArrayList;
import java.util.Objects;

public final class CountryListAdapter extends RecyclerView.Adapter {
   public ArrayList<Country> countries;
   public AppPreferences sharedPreferencesHelper;
   public Function1<? super Country, Unit> onCountryClick;

   public CountryListAdapter(Context context, ArrayList<Country> countries, AppPreferences sharedPreferencesHelper, Function1<? super Country, Unit> onCountryClick) {
      super();
      this.countries = countries;
      this.sharedPreferencesHelper = sharedPreferencesHelper;
      this.onCountryClick = onCountryClick;
   }

   @Override
   public int getItemCount() {
      return this.countries.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BaseViewHolder viewHolder = (BaseViewHolder) holder;
      viewHolder.bind(position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // The binding wraps the newly inflated row with a null DataBindingComponent. The row is
      // inflated with attach set to false because the RecyclerView adds it itself.
      LabelBindingBase binding = new CountryNameBinding(null, inflater.inflate(R.layout.country_selection_item, parent, false));
      // Only light mode gets the explicit label color; in dark mode the layout's own color stays.
      if (!this.sharedPreferencesHelper.isDarkMode()) {
         binding.label.setTextColor(binding.getRoot().getContext().getColor(R.color.search_label_text));
      }

      return new CountryViewHolder(binding);
   }

   public final class CountryViewHolder extends BaseViewHolder {
      public final LabelBindingBase binding;

      public CountryViewHolder(LabelBindingBase binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      @Override
      public void bind(int position) {
         final Country country = CountryListAdapter.this.countries.get(position);
         LinearLayout layout;
         Context context;
         int colorRes;
         // Objects.equals keeps the comparison null-safe, so a null code matches only when the
         // stored country is also null.
         if (Objects.equals(country.code, CountryListAdapter.this.sharedPreferencesHelper.getCountry())) {
            this.binding.layout.setSelected(true);
            layout = this.binding.layout;
            context = this.binding.getRoot().getContext();
            colorRes = R.color.selected_country_color;
         } else {
            this.binding.layout.setSelected(false);
            layout = this.binding.layout;
            context = this.binding.getRoot().getContext();
            colorRes = R.color.transparent;
         }

         layout.setBackgroundColor(context.getColor(colorRes));
         this.binding.label.setText(this.binding.getRoot().getResources().getString(country.nameResId));
         View view = this.binding.layout;
         // The listener captures this row's Country rather than its position, so a tap reports the
         // item that was bound at that time.
         Function1 onClick = new Function1() {
            @Override
            public Object invoke(Object it) {
               CountryListAdapter.this.onCountryClick.invoke(country);
               return Unit.INSTANCE;
            }
         };
         // 1 & 1 is 1, so the condition is true and the debounce is always 500 ms.
         long debounceMillis = (1 & 1) != 0 ? 500L : 0L;
         view.setOnClickListener(new DebouncedClickListener(debounceMillis, onClick));
      }
   }
}
