/*
 * Wraps one of two deferred tasks in a Runnable so it can be handed to an executor. The
 * constructor used fixes kind: the torch constructor sets 0, and run then passes the handle and
 * flag to setTorch. The context constructor sets 1, and run then configures the app's notification
 * delegate and completes the task source. first and second hold the objects for whichever task was
 * chosen, so their real types depend on kind.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

public final class DelegateRunnable implements Runnable {
    /** Selects between the torch task and the notification delegate task. */
    public final int kind;

    public final boolean enabled;

    /**
     * Holds the completer handle when kind is 0 and the task source when kind is 1; run casts it
     * according to kind.
     */
    public final Object second;

    public final Object first;

    public DelegateRunnable(Context context, boolean enabled, tasks.TaskSource taskSource) {
        this.kind = 1;
        this.first = context;
        this.enabled = enabled;
        this.second = taskSource;
    }

    public DelegateRunnable(CallbackAdapter torch, concurrent.Completer.Handle handle, boolean enabled) {
        this.kind = 0;
        this.first = torch;
        this.second = handle;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CallbackAdapter) this.first).setTorch((concurrent.Completer.Handle) this.second, this.enabled);
                return;
            // Any kind other than 0 runs the notification-delegate task.
            default: {
                Context context = (Context) this.first;
                boolean enabled = this.enabled;
                tasks.TaskSource taskSource = (tasks.TaskSource) this.second;
                try {
                    // Work proceeds only when the calling uid equals the app's own uid; otherwise
                    // an error is logged and nothing is changed.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    } else {
                        // A preference flag records that the delegate setup ran, and it is written
                        // before the notification manager is touched.
                        SharedPreferences.Editor editor = messaging.Preferences.get(context).edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        // Enabling sets the delegate unconditionally. Disabling clears it only
                        // when the current delegate is that same package, so a delegate pointing
                        // elsewhere is left in place.
                        if (enabled) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate(null);
                        }
                    }
                } finally {
                    // The task source is resolved with null in the finally block, so a waiter is
                    // released on the uid-mismatch path and when an exception escapes.
                    taskSource.setResult(null);
                }
                return;
            }
        }
    }
}
