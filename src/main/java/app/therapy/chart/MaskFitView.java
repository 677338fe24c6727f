/*
 * Builds a mask-fit gauge by inflating a layout, binding its required child views, and showing the
 * therapy entry's value as fixed progress on a seek bar. One of three labels is made bold
 * according to the value's range. All the work happens in the constructor, in this order: bind the
 * views, attach the root, block touches, parse the value, halve the padding, set the progress, and
 * pick the label. The constructor calls getLogger, so a logger must already be assigned by then.
 */
package app.therapy.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import app.summary.card.TherapyEntry;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import app.databinding.MaskFitViewBinding;

import java.util.Objects;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import views.EventHistoryStore;

@SuppressLint("ClickableViewAccessibility")
public class MaskFitView extends ManagedComponentView {
    public static final int DEFAULT_ID = 0;
    public Logger logger;
    /**
     * The source of the single value shown; it is read only during construction.
     */
    public final TherapyEntry therapyCardItemModel;
    public MaskFitViewBinding binding;

    public MaskFitView(Context context, TherapyEntry therapyCardItemModel) {
        super(context, 0);
        this.therapyCardItemModel = therapyCardItemModel;
        // The layout is inflated without a parent, and its root is attached later through addView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_daily_mask_fit_view, null, false);
        int i = R.id.container_axis_labels;
        // Each child is looked up in turn and `i` keeps the last ID tried, so a failed lookup
        // falls through to the exception naming that ID.
        LinearLayout linearLayout = (LinearLayout) EventHistoryStore.findChildView(inflate, i);
        if (linearLayout != null) {
            i = R.id.container_mask_fit_image;
            RelativeLayout rl_container_mask_fit_image = (RelativeLayout) EventHistoryStore.findChildView(inflate, i);
            if (rl_container_mask_fit_image != null) {
                i = R.id.iv_mask_fit_status;
                ImageView iv_mask_fit_status = (ImageView) EventHistoryStore.findChildView(inflate, i);
                if (iv_mask_fit_status != null) {
                    i = R.id.lb_mask_fit_good;
                    Label lb_mask_fit_good = (Label) EventHistoryStore.findChildView(inflate, i);
                    if (lb_mask_fit_good != null) {
                        i = R.id.lb_mask_fit_great;
                        Label lb_mask_fit_great = (Label) EventHistoryStore.findChildView(inflate, i);
                        if (lb_mask_fit_great != null) {
                            i = R.id.lb_mask_fit_poor;
                            Label lb_mask_fit_poor = (Label) EventHistoryStore.findChildView(inflate, i);
                            if (lb_mask_fit_poor != null) {
                                // The inflated root is itself the RelativeLayout, and it is passed
                                // to the binding twice: as the root view and as a container.
                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                i = R.id.ll_container_mask_fit_labels;
                                LinearLayout linearLayout2 = (LinearLayout) EventHistoryStore.findChildView(inflate, i);
                                if (linearLayout2 != null) {
                                    i = R.id.sb_mask_fit_status;
                                    AppCompatSeekBar sbMaskFitStatus = (AppCompatSeekBar) EventHistoryStore.findChildView(inflate, i);
                                    if (sbMaskFitStatus != null) {
                                        this.binding = new MaskFitViewBinding(relativeLayout, linearLayout, rl_container_mask_fit_image, iv_mask_fit_status, lb_mask_fit_good, lb_mask_fit_great, lb_mask_fit_poor, relativeLayout, linearLayout2, sbMaskFitStatus);
                                        // The debug message is built, only the logger's presence is checked
                                        Logger setupLogger = getLogger();
                                        String setupMessage = "setupMaskFitViews: " + therapyCardItemModel.value + ' ';
                                        Objects.requireNonNull(setupLogger);
                                        // A value of "-" means there is no reading, and the gauge
                                        // shows 0.
                                        int value = 0;
                                        addView(this.binding.rootView);
                                        // With every touch consumed, the user cannot drag the
                                        // thumb, so the seek bar only displays progress.
                                        this.binding.seekBar.setOnTouchListener(ConsumeTouchListener.INSTANCE);
                                        Object value2 = therapyCardItemModel.value;
                                        if (!Intrinsics.areEqual(value2, "-")) {
                                            // Any text other than "-" must be a whole number, or
                                            // parseInt throws NumberFormatException out of the
                                            // constructor.
                                            value = Integer.parseInt(value2.toString());
                                        }
                                        int iPaddingLeft = this.binding.seekBar.getPaddingLeft();
                                        Logger paddingLogger = getLogger();
                                        String paddingMessage = "setupMaskFitViews: " + iPaddingLeft;
                                        Objects.requireNonNull(paddingLogger);
                                        // Horizontal padding is halved and vertical padding is
                                        // zeroed; for example, a left padding of 32 becomes 16 on
                                        // both sides.
                                        this.binding.seekBar.setPadding(iPaddingLeft / 2, 0, iPaddingLeft / 2, 0);
                                        // The value is set without animation.
                                        this.binding.seekBar.setProgress(value, false);
                                        // Values 0–50 select centerLabel, 51–74 select startLabel,
                                        // 75–100 select endLabel, and anything negative or above
                                        // 100 falls back to centerLabel; for example, 60 selects
                                        // startLabel.
                                        AppCompatTextView selectedLabel = (value < 0 || value >= 51) ? (51 > value || value >= 75) ? (75 > value || value >= 101) ? this.binding.centerLabel : this.binding.endLabel : this.binding.startLabel : this.binding.centerLabel;
                                        // Style 1 is Typeface.BOLD, applied on top of
                                        // centerLabel's typeface.
                                        selectedLabel.setTypeface(this.binding.centerLabel.getTypeface(), 1);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a required child is missing; the message names the resource
        // whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when no logger has been
     * set.
     */
    public final Logger getLogger() {
        Logger logger2 = this.logger;
        if (logger2 != null) {
            return logger2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    public final void setLogger(Logger logger2) {
        this.logger = logger2;
    }
}
