/*
 * Orders Country values by the strings their nameResId resolves to in the given context. The
 * resulting order follows the current locale's translations, not the enum's declaration order.
 */
package com.philips.dreammapper.main.viewmodel;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.config.Country;

import java.util.Comparator;

public final class CountryNameComparator<T> implements Comparator {
   public final Context context;

   public CountryNameComparator(Context context) {
      this.context = context;
   }

   @Override
   public final int compare(Object first, Object second) {
      Country a = (Country) first;
      String firstName = this.context.getString(a.nameResId);
      Country b = (Country) second;
      // String.compareTo compares UTF-16 code units, so uppercase sorts before lowercase and
      // accented letters after plain ones.
      return firstName.compareTo(this.context.getString(b.nameResId));
   }
}
