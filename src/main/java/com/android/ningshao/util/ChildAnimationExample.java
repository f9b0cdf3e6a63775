package com.android.ningshao.util;

import android.view.View;

import com.android.ningshao.R;
import com.daimajia.slider.library.Animations.BaseAnimationInterface;

/**
 * 轮播图切换动画：下一张图片淡入
 * The slide's image is faded, not the page itself, because the transformer resets the page's
 * alpha on every frame.
 */
public class ChildAnimationExample implements BaseAnimationInterface {

    /**
     * In milliseconds, as ViewPropertyAnimator.setDuration expects.
     */
    private static final long DURATION = 400;

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        // Slides without this image view are left untouched, hence the null checks.
        View image = next.findViewById(R.id.daimajia_slider_image);
        if (image != null) {
            image.setAlpha(0f);
        }
    }

    @Override
    public void onCurrentItemDisappear(View view) {
        // A slide that was prepared but scrolled back out must not stay hidden.
        View image = view.findViewById(R.id.daimajia_slider_image);
        if (image != null) {
            // Cancelled first so that a running fade cannot later override the restored alpha.
            image.animate().cancel();
            image.setAlpha(1f);
        }
    }

    @Override
    public void onNextItemAppear(View view) {
        View image = view.findViewById(R.id.daimajia_slider_image);
        if (image != null) {
            // Fades from the 0 set in onPrepareNextItemShowInScreen up to fully opaque over 400
            // ms.
            image.animate().alpha(1f).setDuration(DURATION).start();
        }
    }
}
