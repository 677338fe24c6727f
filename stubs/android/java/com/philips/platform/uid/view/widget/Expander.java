/*
 * Stand-in for the maker's UI kit widget Expander (not served here): a vertical LinearLayout with a
 * title row (a Label with id uid_expander_title_text; a tap opens or closes the panel) above a
 * content panel that holds the layout set with setExpanderContentView; the panel starts closed.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.philips.sleepmapper.root.R;

public class Expander extends LinearLayout {
    private final Label titleView;
    private final FrameLayout contentPanel;
    private UIDExpanderListener expanderListener;
    private boolean expanded;

    public Expander(Context context) {
        this(context, null);
    }

    public Expander(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Expander(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new Label(context);
        titleView.setId(R.id.uid_expander_title_text);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setOnClickListener(v -> expand(!expanded));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentPanel = new FrameLayout(context);
        contentPanel.setVisibility(GONE);
        addView(contentPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setExpanderTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Replaces the panel's content with the given layout. */
    public void setExpanderContentView(int layoutResId) {
        contentPanel.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, contentPanel, true);
    }

    public void setExpanderContentView(View view) {
        contentPanel.removeAllViews();
        contentPanel.addView(view);
    }

    public void setExpanderListener(UIDExpanderListener listener) {
        this.expanderListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Opens (true) or closes (false) the panel; the listener hears of a change only. */
    public void expand(boolean expand) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        contentPanel.setVisibility(expand ? VISIBLE : GONE);
        if (expanderListener != null) {
            if (expand) {
                expanderListener.expanderPanelExpanded(this);
            } else {
                expanderListener.expanderPanelCollapsed(this);
            }
        }
    }
}
