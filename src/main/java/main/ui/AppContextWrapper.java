package main.ui;

import android.content.Context;

import activities.BaseActivity;
import ib.z1_2;

import java.util.Objects;

public class AppContextWrapper extends BaseActivity {
    @Override
    public void attachBaseContext(Context context) {
        z1_2.l(context, "newBase");
        Objects.requireNonNull(ss.f_2.c);
        // Every subclass gets its base context wrapped before the superclass attaches it.
        super.attachBaseContext(new ss.f_2(context, null));
    }
}
