package com.android.ningshao.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.ningshao.R;
import com.android.ningshao.model.Banner;
import com.android.ningshao.util.ChildAnimationExample;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import java.util.List;

public class BaseBanner extends RelativeLayout {
    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public BaseBanner(Context context) {
        super(context);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a new slider on every call and replaces whatever this layout held, so calling it
     * again stops and discards the previous slider. A null list throws; an empty list yields a
     * slider with no pages.
     */
    public void showBanner(List<Banner.BannerDetail> bannerList) {
        LayoutParams sliderParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        SliderLayout sliderLayout = new SliderLayout(getContext());
        sliderLayout.setLayoutParams(sliderParams);
        sliderLayout.requestLayout();
        setIndicator(sliderLayout);
        for (int i = 0; i < bannerList.size(); i++) {
            final DefaultSliderView sliderView = new DefaultSliderView(getContext());
            final String pictUrl = bannerList.get(i).getPictUrl();
            // The scheme is prepended only to a picture URL, so a click on a default-image slide
            // reports the empty or null URL as it came.
            final String url = TextUtils.isEmpty(pictUrl) ? pictUrl : "https:" + pictUrl;
            if (!TextUtils.isEmpty(pictUrl)) {
                sliderView.image(url);
            } else {
                sliderView.image(R.drawable.banner_default);
            }

            sliderLayout.addSlider(sliderView);
            sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    // The listener is read at click time, so one set after showBanner still
                    // receives clicks.
                    if (onItemListener != null) {
                        onItemListener.onItemClick(url);
                    }
                }
            });
        }
        // Old children are removed only after the new slider is fully populated, and the old
        // slider's auto-cycle timer is stopped first.
        if (getChildAt(0) instanceof SliderLayout) {
            ((SliderLayout) getChildAt(0)).stopAutoCycle();
        }
        removeAllViews();
        addView(sliderLayout, 0);
        sliderLayout.setCustomAnimation(new ChildAnimationExample());
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);

        // Starts cycling after 3000 ms and then advances every 3000 ms.
        sliderLayout.startAutoCycle(3000, 3000, true);
    }

    /**
     * Indicator dots are 8dp in both states; selected is opaque orange, unselected is
     * half-transparent white.
     */
    private void setIndicator(SliderLayout sliderLayout) {
        PagerIndicator pagerIndicator = sliderLayout.getPagerIndicator();
        pagerIndicator.setDefaultIndicatorColor(0xFFF16638, 0x80FFFFFF);
        pagerIndicator.setDefaultSelectedIndicatorSize(8, 8, PagerIndicator.Unit.DP);
        pagerIndicator.setDefaultUnselectedIndicatorSize(8, 8, PagerIndicator.Unit.DP);
    }

    public interface OnItemListener {
        void onItemClick(String url);
    }
}
