/*
 * Shows the user's profile area, two horizontal lists (collected items and browsing history) and,
 * once the privacy policy has been accepted, a banner ad. initData creates and attaches the
 * presenter, builds both lists and may start the ad load. Each onResume switches between the
 * logged-in and logged-out layouts and, when logged in, asks the presenter for fresh lists. The
 * presenter delivers those lists through showCollectList and showFootMarkList, which refill in
 * place the list objects the adapters were built with. The ad flows through loadExpressAd, then
 * bindAdListener, then bindDislike; the single loaded ad is kept in mTTAd and destroyed when it is
 * replaced or the fragment is destroyed.
 */
package com.android.framework.ui.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.framework.R;
import com.android.framework.adapter.CollectAdapter;
import com.android.framework.app.ShopApplication;
import com.android.framework.base.adapter.OnItemListener;
import com.android.framework.base.fragment.BaseFragment;
import com.android.framework.config.TTAdManagerHolder;
import com.android.framework.model.Shop;
import com.android.framework.presenter.fragment.impl.MinePresenter;
import com.android.framework.ui.activity.impl.LoginActivity;
import com.android.framework.ui.activity.impl.ProductDetailActivity;
import com.android.framework.ui.activity.impl.SettingActivity;
import com.android.framework.ui.activity.impl.UserInfoActivity;
import com.android.framework.ui.fragment.inter.IMineView;
import com.android.framework.util.GlideUtils;
import com.android.framework.util.SPUtils;
import com.android.framework.util.ToastUtils;
import com.android.framework.util.UIUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements IMineView, View.OnClickListener {
    private MinePresenter mMinePresenter;
    private ImageView mAvatarView;
    private TextView mUserName, mUserDesc, mCollectCount, mFootMarkCount;
    private Button mPleaseLoginButton1, mPleaseLoginButton2;
    private CollectAdapter mCollectAdapter, mFootMarkAdapter;
    /**
     * Created once in initRecyclerView and never reassigned; the adapters were given these same
     * instances, so the show methods change their contents instead of replacing them.
     */
    private List<Shop.ShopDetail> mCollectList, mFootMarkList;
    private RecyclerView mCollectRecyclerView, mFootMarkRecyclerView;

    /**
     * mExpressContainer holds at most the one rendered banner view. mTTAdNative is created only
     * after privacy consent and stays null otherwise, so loadExpressAd may only run once it has
     * been set.
     */
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    private String mCodeId = "YOUR_CODE_ID";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAvatarView = view.findViewById(R.id.iv_avatar);
        mUserName = view.findViewById(R.id.tv_username);
        mUserDesc = view.findViewById(R.id.tv_desc);
        mExpressContainer = view.findViewById(R.id.express_container);
        mCollectCount = view.findViewById(R.id.tv_collect_count);
        mFootMarkCount = view.findViewById(R.id.tv_footmark_count);
        mCollectRecyclerView = view.findViewById(R.id.recyclerView_collect);
        mFootMarkRecyclerView = view.findViewById(R.id.recyclerView_footmark);
        mPleaseLoginButton1 = view.findViewById(R.id.btn_please_login1);
        mPleaseLoginButton2 = view.findViewById(R.id.btn_please_login2);

        view.findViewById(R.id.ib_setting).setOnClickListener(this);
        mPleaseLoginButton1.setOnClickListener(this);
        mPleaseLoginButton2.setOnClickListener(this);
        mAvatarView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Assigns the base-class field and the typed field to the same presenter. attachView comes
        // before any load request so that results have a view to report to.
        mPresenter = mMinePresenter = new MinePresenter();
        mMinePresenter.attachView(this);
        mMinePresenter.registerRxBus();
        // The show methods write into the lists created here, so this call must come before the
        // presenter can deliver any results.
        initRecyclerView();

        // 判断是否同意隐私政策
        boolean privacyStatus = SPUtils.getInstance().getBoolean("privacyStatus", false);
        // The stored flag defaults to false, so with no saved consent no ad object is created and
        // no banner is requested. The requested width is the screen width in dp cast to int, with
        // a fixed height of 150.
        if (privacyStatus) {
            // 创建 TTAdNative 对象
            mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
            // 加载 Banner 广告
            loadExpressAd(ShopApplication.BANNER_CODE_ID, (int) UIUtils.getScreenWidthDp(mActivity), 150);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from login or logout refreshes the screen. When
        // logged out, the lists are only hidden and the counts are set to "0"; the list contents
        // stay as they were.
        if (mApplication.isLogin) {
            mPleaseLoginButton1.setVisibility(View.GONE);
            mPleaseLoginButton2.setVisibility(View.GONE);
            mCollectRecyclerView.setVisibility(View.VISIBLE);
            mFootMarkRecyclerView.setVisibility(View.VISIBLE);
            // Reads ShopApplication.mUser, so the user object must be present whenever isLogin is
            // true.
            loadUserData();
            mMinePresenter.loadCollectList();
            mMinePresenter.loadFootMarkList();
        } else {
            mPleaseLoginButton1.setVisibility(View.VISIBLE);
            mPleaseLoginButton2.setVisibility(View.VISIBLE);
            mCollectRecyclerView.setVisibility(View.GONE);
            mFootMarkRecyclerView.setVisibility(View.GONE);
            mCollectCount.setText("0");
            mFootMarkCount.setText("0");
            mUserName.setText(R.string.login_or_register);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放广告
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    /**
     * Clears the container first so an old banner is not left showing while the new request is
     * pending. It asks for exactly one ad at the given accepted size, and the result arrives
     * asynchronously in the listener below.
     */
    private void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {
        mExpressContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) // 期望Banner的渲染尺寸
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // On a load failure the container is left empty and mTTAd is kept unchanged.
            @Override
            public void onError(int code, String message) {
                // 广告加载失败
                mExpressContainer.removeAllViews();
            }

            // A null or empty result is ignored and the container stays empty. Any earlier ad is
            // destroyed before being replaced, and only the first ad is used, which matches
            // setAdCount(1). The slide interval is 30 × 1000 = 30000 ms. Listeners are bound
            // before render() so that the render callback reaches bindAdListener's handler.
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // 广告加载成功
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // 释放已有资源
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                // 获取广告
                mTTAd = ads.get(0);
                // 设置广告轮询时间为 30 秒
                mTTAd.setSlideIntervalTime(30 * 1000);
                // 绑定广告监听
                bindAdListener(mTTAd);
                // 渲染广告
                if (mTTAd != null) {
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * Only onRenderSuccess does any work: it swaps the container's content for the rendered view.
     * The click, show and render-failure callbacks leave the screen unchanged.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // 广告被点击
            }

            @Override
            public void onAdShow(View view, int type) {
                // 广告展示
                
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // 广告渲染失败

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 广告渲染成功
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        // 绑定不喜欢回调
        bindDislike(ad, false);
    }

    /**
     * Picking a dislike reason removes the banner view from the container. The ad object stays in
     * mTTAd until it is replaced or destroyed in onDestroy.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * The avatar is drawn as a circle, with the launcher round icon as the fallback resource. When
     * the name is empty, the label falls back to "用户_" plus the mobile number from index 7 onward;
     * for example, "12345678901" gives "用户_8901". This requires the mobile to have at least 7
     * characters, because substring(7) throws otherwise.
     */
    private void loadUserData() {
        // 加载头像
        GlideUtils.getInstance().LoadContextCircleBitmap(mActivity, ShopApplication.mUser.getAvatar(),
                mAvatarView, R.mipmap.ic_launcher_round);
        // 加载用户名
        if (TextUtils.isEmpty(ShopApplication.mUser.getName())) {
            mUserName.setText("用户_" + ShopApplication.mUser.getMobile().substring(7));
        } else {
            mUserName.setText(ShopApplication.mUser.getName());
        }
    }

    /**
     * 收藏点击事件
     */
    private OnItemListener mCollectItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            // The position indexes mCollectList, the same instance the collect adapter was built
            // with, so it lines up with the row that was tapped.
            intent.putExtra("productId", mCollectList.get(position).getItemId());
            startActivity(intent);
        }
    };

    /**
     * 浏览点击事件
     */
    private OnItemListener mFootMarkItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            // Same as the collect listener, but it indexes mFootMarkList for the history row that
            // was tapped.
            intent.putExtra("productId", mFootMarkList.get(position).getItemId());
            startActivity(intent);
        }
    };

    /**
     * Both lists scroll horizontally and use the same adapter class and item layout. Only their
     * data lists and click listeners differ.
     */
    private void initRecyclerView() {
        mCollectList = new ArrayList<>();
        mCollectRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mCollectAdapter = new CollectAdapter(mCollectRecyclerView, mCollectList, R.layout.item_collect);
        mCollectRecyclerView.setAdapter(mCollectAdapter);
        mCollectAdapter.setOnItemListener(mCollectItemListener);

        mFootMarkList = new ArrayList<>();
        mFootMarkRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mFootMarkAdapter = new CollectAdapter(mFootMarkRecyclerView, mFootMarkList, R.layout.item_collect);
        mFootMarkRecyclerView.setAdapter(mFootMarkAdapter);
        mFootMarkAdapter.setOnItemListener(mFootMarkItemListener);
    }

    @Override
    public void onClick(View v) {
        // Both login buttons open the login screen. The avatar opens user info only when logged
        // in; otherwise it shows a toast.
        switch (v.getId()) {
            case R.id.btn_please_login1:
            case R.id.btn_please_login2:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.ib_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.iv_avatar:
                if (mApplication.isLogin) {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                } else {
                    ToastUtils.showLong(R.string.toast_please_login);
                }
                break;
        }
    }

    @Override
    public void showCollectList(List<Shop.ShopDetail> data) {
        // A null result keeps the previous contents and count. Otherwise the list is replaced and
        // the count label follows its size, so 3 items show "3" and an empty list clears the row
        // and shows "0".
        if (data == null) {
            return;
        }
        mCollectList.clear();
        mCollectList.addAll(data);
        mCollectAdapter.notifyDataSetChanged();
        mCollectCount.setText(String.valueOf(mCollectList.size()));
    }

    @Override
    public void showFootMarkList(List<Shop.ShopDetail> data) {
        // Same rules as showCollectList, applied to the history list and its count label.
        if (data == null) {
            return;
        }
        mFootMarkList.clear();
        mFootMarkList.addAll(data);
        mFootMarkAdapter.notifyDataSetChanged();
        mFootMarkCount.setText(String.valueOf(mFootMarkList.size()));
    }
}
