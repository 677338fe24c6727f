/*
 * Coroutine body launched by BaseViewModel.convertToEnumList that splits a country list by name
 * resource ids. It first copies the sorted list into output, then empties output of the excluded
 * ids, and finally removes from sorted every country still in output. Example: sorted [A(1), B(2),
 * C(3)] with excludedIds [2] leaves output [A, C] and sorted [B].
 */
package com.philips.dreammapper.main.viewmodel;

import app.config.Country;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   f = "BaseViewModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.philips.dreammapper.main.viewmodel.BaseViewModel$convertToEnumList$1"
)
public final class ConvertToEnumListAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ArrayList<Country> output;
   public final ArrayList<Country> sorted;
   public final ArrayList<Integer> excludedIds;

   public ConvertToEnumListAction(ArrayList<Country> output, ArrayList<Country> sorted, ArrayList<Integer> excludedIds, Continuation completion) {
      super(2, completion);
      this.output = output;
      this.sorted = sorted;
      this.excludedIds = excludedIds;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure handed in as the resume value before any list is touched.
      ResultKt.throwOnFailure(result);
      // output is expected empty here; anything already in it stays and is filtered along with the
      // copy.
      this.output.addAll(this.sorted);
      ArrayList<Country> output = this.output;
      // Drop every country whose name id is in the excluded list
      for (Integer excludedId : this.excludedIds) {
         int id = excludedId.intValue();
         // removeIf takes a method reference to FilterById.invoke, so each pass drops every
         // country whose nameResId equals that id.
         output.removeIf(new FilterById(id)::invoke);
      }

      ArrayList<Country> sorted = this.sorted;
      // Keep in the sorted list only the countries that were filtered out above
      for (Country it : this.output) {
         sorted.removeIf(new FilterByEnum(it)::invoke);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a fresh action over the same three list objects, so every instance mutates the
      // caller's lists.
      return (Continuation) new ConvertToEnumListAction(this.output, this.sorted, this.excludedIds, (Continuation) completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      ConvertToEnumListAction action = new ConvertToEnumListAction(this.output, this.sorted, this.excludedIds, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // invoke runs the body directly with Unit as the resume value, returning only after both
      // lists have been changed.
      action.invokeSuspend(unit);
      return unit;
   }
}
