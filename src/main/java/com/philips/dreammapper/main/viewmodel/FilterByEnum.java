/*
 * Predicate that matches a country sharing the target's nameResId. ConvertToEnumListAction uses it
 * to remove, from the sorted list, each country it kept in output; any two constants with the same
 * id both match.
 */
package com.philips.dreammapper.main.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.config.Country;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FilterByEnum extends Lambda<Boolean> implements Function1<Country, Boolean> {
   public final Country target;

   public FilterByEnum(Country target) {
      super(1);
      this.target = target;
   }

   @Override
   public Boolean invoke(Country it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.nameResId == this.target.nameResId;
   }
}
