/*
 * Radio button that loads its typeface from an asset font named by a layout attribute; all three
 * constructors funnel into applyFont.
 */
package com.philips.dreammapper.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.philips.sleepmapper.root.R;

public class CustomRadioButton extends RadioButton {


    public CustomRadioButton( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        applyFont( attrs );
    }

    public CustomRadioButton( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        applyFont( attrs );
    }



    public CustomRadioButton( Context context )
    {
        super( context );
        applyFont( null );
    }

    /**
     * Reads index 0 of the FontTextView styleable as a file name under assets/fonts, so a value of
     * X.ttf loads fonts/X.ttf. With no attributes or no value the default typeface stays. The
     * TypedArray is recycled after reading, as the platform requires.
     */
    private void applyFont( AttributeSet attrs )
    {
        if( attrs == null ) return;
        TypedArray attributes = getContext().obtainStyledAttributes( attrs, R.styleable.FontTextView );

        String fontName = attributes.getString( 0 );
        if( fontName != null ) {
            setTypeface( Typeface.createFromAsset( getContext().getAssets(), "fonts/" + fontName ) );
        }
        attributes.recycle();
    }
}
