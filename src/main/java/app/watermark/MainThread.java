/*
 * Runs tasks on the Android main thread and supplies small Runnables that change a View's layout
 * or visibility. runOnMainThread runs a task at once when the caller is on the main looper's
 * thread. Otherwise it posts the task to the shared main-thread handler to run later.
 */
package app.watermark;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MainThread {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThread() {

    }

    public static void runOnMainThread(Runnable r) {
        // A caller already on the main thread gets synchronous behaviour: the task has finished
        // before runOnMainThread returns.
        if (Thread.currentThread().equals(mainHandler.getLooper().getThread())) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }


    public static final class InvalidateRunnable implements Runnable {

        public final View view;

        public InvalidateRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // A new layout pass is requested before redrawing, so both size and pixels are
            // refreshed.
            view.requestLayout();
            view.invalidate();
        }

    }


    public static final class LayoutRunnable implements Runnable {

        public final View view;

        public LayoutRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.requestLayout();
        }

    }


    public static final class HideViewRunnable implements Runnable {

        public final View view;

        public HideViewRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.setVisibility(View.INVISIBLE);
        }

    }


    public static final class ShowViewRunnable implements Runnable {

        public final View view;

        public ShowViewRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // Becoming visible can change the view's size, so a layout pass follows. INVISIBLE in
            // HideViewRunnable keeps the view's space, so it requests none.
            view.setVisibility(View.VISIBLE);
            view.requestLayout();
        }

    }

}
