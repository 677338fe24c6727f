/*
 * Activity base that wraps every base context with ViewPump, so layout inflation in subclasses
 * goes through ViewPump's interceptors.
 */
package main.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public class AppContextWrapper extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        Objects.requireNonNull(ViewPumpContextWrapper.Companion);
        // The wrapping is done here, before the base context is attached, so every later use of
        // the context sees the wrapped one.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }
}
