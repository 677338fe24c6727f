/*
 * On a true emission, requests a patient summary for a day count derived from the calendar, then
 * launches the greeting card fetch as a coroutine in the view model's scope on its dispatcher.
 * False does nothing, and a null value fails the not-null check.
 */
package app.dashboard;

import android.content.Context;

import com.philips.dreammapper.dashboard.view.DashBoardFragment;
import com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel;

import dashboard.coroutines.FetchGreetingCardListCoroutineKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

public final class MonthRangeObserver extends Lambda implements Function1 {
    public final DashBoardFragment fragment;

    public MonthRangeObserver(DashBoardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean isTrue = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(isTrue, "isTrue");
        if (isTrue) {
            DashBoardFragmentViewModel viewModel = fragment.getViewModel();
            int start = LocalDate.now().getDayOfMonth();
            Date today = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            cal.add(Calendar.MONTH, -1);
            // The sum passed below counts the days from the first of the previous month through
            // today. On 15 March in a non-leap year it is 15 + 28 = 43. On 31 March, Calendar
            // clamps the date to 28 February, so February's length is still used.
            int lastDateOfPreviousMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            viewModel.getPatientSummary("", start + lastDateOfPreviousMonth);
            DashBoardFragmentViewModel viewModelG = fragment.getViewModel();
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModelG), viewModelG.dispatcher, 0, (kotlin.jvm.functions.Function2) (scope, c) -> FetchGreetingCardListCoroutineKt.fetchGreetingCardListCoroutine(viewModelG, context, (kotlin.coroutines.Continuation) c), 2, null);
        }

        return Unit.INSTANCE;
    }
}
