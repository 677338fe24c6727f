/*
 * Each animation frame unboxes the animator's Float value and writes it into the target for the
 * current mode. Mode 0 sets a view field and then invalidates, mode 1 sets alpha and progress on
 * the fade, and any other mode sets the icon's x and y scale.
 */
package app.ui.playercontrols;

import android.animation.ValueAnimator;

import fade.Fader;

import icon.IconDelegate;
import icon.ScaleIconDelegate;

// Applies animated values to one of several targets, chosen by mode.
public final class AnimationUpdateListener
    implements ValueAnimator.AnimatorUpdateListener
{
    public final int mode;
    public final Object target;


    public AnimationUpdateListener( Object target, int mode )
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate( ValueAnimator animation )
    {
        // The target is cast according to the mode, so a mode paired with the wrong target type
        // throws ClassCastException on the first frame.
        switch( mode )
        {
            case 0:
            {
                androidx.media3.ui.b_2 view = (androidx.media3.ui.b_2)target;
                view.T = (Float)animation.getAnimatedValue();
                view.invalidate( view.a );
                break;
            }

            case 1:
            {
                Fader fader = (Fader)target;
                float value = (Float)animation.getAnimatedValue();
                // The value is scaled to the 0–255 alpha range, so 0.5 gives (int)127.5, which is
                // 127.
                fader.fadeTarget.setAlpha( (int)( 255.0F * value ) );
                fader.fadeProgress = value;
                break;
            }

            default:
            {
                IconDelegate delegate = (ScaleIconDelegate)target;
                float scale = (Float)animation.getAnimatedValue();
                delegate.iconView.setScaleX( scale );
                delegate.iconView.setScaleY( scale );
                break;
            }
        }
    }
}
