/*
 * Title bar fragment whose text comes from its message and whose right-hand control is chosen by a
 * mode number. The public fields for button text, listener and mode are read when onCreateView
 * inflates the layout, which then calls setTitleMode; setters called afterwards update the live
 * views directly.
 */
package com.philips.dreammapper.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.philips.dreammapper.fragmentsupport.AbstractBaseFragment;
import com.philips.dreammapper.fragmentsupport.FragmentMessage;
import com.philips.sleepmapper.root.R;

public class TitlebarFragment extends AbstractBaseFragment {
    private TextView titleText;
    private ImageView titleImage;
    private View separator;
    public boolean showTitleButton=false;
    public boolean showTitleImage = false;
    /**
     * 0 hides the controls, 1 shows an enabled text button, 2 shows the image button, 3 shows a
     * disabled greyed text button; other values change nothing.
     */
    public int titleMode=0;
    public String titleButtonText="";
    public TextView titleButton;
    /**
     * Shared by the text button and the image button; it is attached in onCreateView and again by
     * setTitleMode, so set it before either runs.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View vi = inflater.inflate(R.layout.titlebar, null, false);
        titleText = (TextView) vi.findViewById(R.id.generic_titlebar_text);
        titleText.setText(myMessage.title);

        separator = vi.findViewById(R.id.vertical_seperator);

        titleButton =   (TextView)vi.findViewById(R.id.title_button);
        titleButton.setText(titleButtonText);
        titleButton.setOnClickListener(clickListener);

        titleImage = (ImageView)vi.findViewById(R.id.title_image_button);
        titleImage.setOnClickListener(clickListener);

        setTitleMode(titleMode);

        return vi;

    }

    /**
     * Before the view exists only the mode is stored; onCreateView applies it later. Once
     * titleButton is set, separator and titleImage are set too, since onCreateView finds all three
     * together.
     */
    public void setTitleMode(int nMode){
        this.titleMode = nMode;
        if(titleButton!=null)
        {
            if(nMode ==0)
            {
                separator.setVisibility(View.GONE);
                titleButton.setVisibility(View.GONE);
                titleImage.setVisibility(View.GONE);
            }
            else  if(nMode ==1)
            {
                separator.setVisibility(View.VISIBLE);
                titleButton.setVisibility(View.VISIBLE);
                // Mode 1 restores the white text and enabled state that mode 3 removes.
                titleButton.setTextColor(Color.WHITE);
                titleButton.setEnabled(true);
                titleButton.setOnClickListener(clickListener);

                titleImage.setVisibility(View.GONE);
                titleImage.setOnClickListener(null);
            }
            else  if(nMode ==2)
            {
                separator.setVisibility(View.GONE);
                titleImage.setVisibility(View.VISIBLE);
                titleImage.setOnClickListener(clickListener);

                titleButton.setVisibility(View.GONE);
                titleButton.setOnClickListener(null);
            }
            else  if(nMode ==3)
            {
                separator.setVisibility(View.VISIBLE);
                titleImage.setVisibility(View.GONE);
                // Mode 3 leaves the listener attached, but a disabled view does not deliver
                // clicks, so the button stays inactive until mode 1 enables it again.
                titleButton.setTextColor(ContextCompat.getColor(getActivity(),R.color.inactive_button_color));
                titleButton.setEnabled(false);
                titleButton.setVisibility(View.VISIBLE);
                titleButton.setOnClickListener(clickListener);
            }
        }

    }

    /**
     * Stores the text for onCreateView and, if the view already exists, updates it at once.
     */
    public void setTitleButtonText(String strText){
        this.titleButtonText = strText;
        if(titleButton!=null)
        {
                titleButton.setText(titleButtonText);
        }

    }

    @Override
    public int stackType() {
        return 1;
    }

    @Override
    public int navButtonId() {
        return myMessage.buttonId;
    }

    @Override
    public void setStackType(int nType) {
        myStackType = nType;
    }

    @Override
    public void setMessage(FragmentMessage message) {
        myMessage = message;
    }
    /**
     * Unlike the other setters this has no null check, so it works only after onCreateView has
     * run.
     */
    public void setTitleText( String title )
    {
        titleText.setText( title );
    }

}
