/*
 * Two separate helpers, chosen by constructor: one reads and sets the layout weight of a view
 * inside a LinearLayout, the other swaps an ImageView's drawable while playing a clockwise or
 * anticlockwise rotation. The weight methods need the view constructor and
 * replaceImageWithAnimation needs the context constructor, since each uses fields that only its
 * matching constructor sets.
 */
package com.philips.dreammapper.controls;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.philips.sleepmapper.root.R;

public class DreamMapperAnimation {
    private View view;
    private Context context;
    private Animation mAnimation;
    private Animation mClockwiseRotateAnim;
    private Animation mAntiClockwiseRotateAnim;
    private Boolean isScrollable;

    public DreamMapperAnimation(View view) {
        // Rejects any view whose params are not LinearLayout params, so the casts in getWeight and
        // setWeight cannot fail.
        if (!(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view should have LinearLayout as parent");
        }
        this.view = view;
    }

    public DreamMapperAnimation(Context context,Boolean isScrollable) {
        this.context = context;
        this.isScrollable = isScrollable;
        // Both rotations are loaded once and reused by every call.
        mClockwiseRotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        mAntiClockwiseRotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_anticlockwise);
    }


    public float getWeight() {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    public void setWeight(float newWeight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = newWeight;
        // Setting the params again makes the parent lay the view out with the new weight.
        view.setLayoutParams(params);
    }

    public void replaceImageWithAnimation(final ImageView imageView,final int replaceDrawableId)
    {
        // true picks the clockwise rotation and false the anticlockwise one; a null value, as the
        // view constructor leaves it, throws on unboxing.
        if(isScrollable){
            mAnimation = mClockwiseRotateAnim;
        }else{
            mAnimation = mAntiClockwiseRotateAnim;
        }


        imageView.startAnimation(mAnimation);
        // The listener goes on a shared Animation object, so each call replaces the listener from
        // the call before.
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView.setImageResource(replaceDrawableId);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 1f);
                alphaAnimator.setDuration(400);
                alphaAnimator.start();
            }
        });


    }

}
