/*
 * A single shared one-argument function that casts its argument to Date and returns Unit.INSTANCE
 * with no other effect. An argument that is not a Date makes the cast throw.
 */
package reminders.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Date;

public final class DateNoOpFunction extends Lambda implements Function1 {
    public static final DateNoOpFunction INSTANCE = new DateNoOpFunction();

    public DateNoOpFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Date it = (Date) obj;
        return Unit.INSTANCE;
    }
}
