/*
 * Spinner that also reports every setSelection(int) call to an extra listener, even when the
 * position does not change.
 */
package com.philips.dreammapper.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

    OnItemSelectedListener itemSelectedListener;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(
            OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public void setSelection(int position) {

        super.setSelection(position);

        if (itemSelectedListener != null){
            // The extra listener receives null parent and view and id 0.
            itemSelectedListener.onItemSelected(null, null, position, 0);
        }
    }
}
