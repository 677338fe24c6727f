/*
 * Passes the error code from a failed greeting card acknowledgement to the dashboard's error
 * handling, tagged with a fixed failure key.
 */
package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardFragment;
import com.philips.dreammapper.main.view.BaseFragment;

public final class GreetingCardFailureHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final DashBoardFragment dashboard;

  public GreetingCardFailureHandler(DashBoardFragment fragment) {
    super(1);
    this.dashboard = fragment;
  }

  @Override
  public Object invoke(Object value) {
    Integer errorCode = (Integer) value;
    BaseFragment fragment = this.dashboard;
    // A null Integer throws NullPointerException here on unboxing.
    int code = errorCode;
    int tabIndex = DashBoardFragment.DEFAULT_TAB_INDEX;
    fragment.handleErrorCode(code, "acknowledge_greeting_card_failure");
    return kotlin.Unit.INSTANCE;
  }
}
