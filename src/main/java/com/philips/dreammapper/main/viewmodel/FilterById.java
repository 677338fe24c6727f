/*
 * Predicate matching countries whose nameResId equals a given id. ConvertToEnumListAction uses it
 * to drop excluded countries from output; an id that no country carries matches nothing.
 */
package com.philips.dreammapper.main.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.config.Country;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FilterById extends Lambda<Boolean> implements Function1<Country, Boolean> {
   public final int id;

   public FilterById(int id) {
      super(1);
      this.id = id;
   }

   @Override
   public Boolean invoke(Country it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.nameResId == this.id;
   }
}
