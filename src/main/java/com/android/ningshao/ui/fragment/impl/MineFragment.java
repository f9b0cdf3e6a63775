/*
 * Shows the signed-in user's profile page with horizontal rows of collected and recently viewed
 * products, plus an optional banner ad. After initView binds the widgets, initData wires
 * MinePresenter, builds both lists and, only if the stored privacy flag is set, requests a banner
 * ad. Each onResume re-reads the login flag: when signed in it fills the header and asks the
 * presenter for both lists, which come back through showCollectList and showFootMarkList; when
 * signed out it shows the login buttons and zeroes the counts. Tapping a product in either row
 * opens its detail screen by item id.
 */
package com.android.ningshao.ui.fragment.impl;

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

import com.android.ningshao.R;
import com.android.ningshao.adapter.CollectAdapter;
import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.base.fragment.BaseFragment;
import com.android.ningshao.config.TTAdManagerHolder;
import com.android.ningshao.model.Shop;
import com.android.ningshao.presenter.fragment.impl.MinePresenter;
import com.android.ningshao.ui.activity.impl.LoginActivity;
import com.android.ningshao.ui.activity.impl.ProductDetailActivity;
import com.android.ningshao.ui.activity.impl.SettingActivity;
import com.android.ningshao.ui.activity.impl.UserInfoActivity;
import com.android.ningshao.ui.fragment.inter.IMineView;
import com.android.ningshao.util.GlideUtils;
import com.android.ningshao.util.SPUtils;
import com.android.ningshao.util.ToastUtils;
import com.android.ningshao.util.UIUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 我的 UI 类
 **/
public class MineFragment extends BaseFragment
    implements IMineView, View.OnClickListener {

  /**
   * Typed handle on the presenter, kept beside the inherited mPresenter so presenter-specific
   * calls need no cast.
   */
  private MinePresenter mMinePresenter;

  private ImageView mAvatarView;
  private TextView mUserName;
  private TextView mUserDesc;
  private Button mPleaseLoginButton1;
  private Button mPleaseLoginButton2;

  /**
   * 广告
   */
  private FrameLayout mExpressContainer;
  /**
   * Stays null unless the privacy flag was true in initData, so loadExpressAd must only run after
   * it is created.
   */
  private TTAdNative mTTAdNative;
  /**
   * Currently shown banner ad; replaced ads are destroyed before the swap and the last one is
   * released in onDestroy.
   */
  private TTNativeExpressAd mTTAd;
  private String mCodeId = "YOUR_CODE_ID";

  private TextView mCollectCount;
  private RecyclerView mCollectRecyclerView;
  private CollectAdapter mCollectAdapter;
  /**
   * Backing list for mCollectAdapter, filled in place by showCollectList and indexed by tap
   * position in mCollectItemListener.
   */
  private List<Shop.ShopDetail> mCollectList;

  private TextView mFootMarkCount;
  private RecyclerView mFootMarkRecyclerView;
  private CollectAdapter mFootMarkAdapter;
  /**
   * Backing list for mFootMarkAdapter, filled in place by showFootMarkList.
   */
  private List<Shop.ShopDetail> mFootMarkList;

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
    mMinePresenter = new MinePresenter();
    // Also stored in the inherited presenter field, which the base class can use for its own
    // lifecycle handling.
    mPresenter = mMinePresenter;
    mMinePresenter.attachView(this);
    mMinePresenter.registerRxBus();

    // Must run before any presenter callback, since showCollectList and showFootMarkList write
    // into the lists created here.
    initRecyclerView();

    /**
     * 加载广告
     */
    boolean status = SPUtils.getInstance().getBoolean("privacyStatus", false);
    if (status) {
      mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
      // Width is the screen width in dp and height is fixed at 150, matching the accepted size
      // given to the ad slot.
      loadExpressAd(ShopApplication.BANNER_CODE_ID,
          (int) UIUtils.getScreenWidthDp(mActivity), 150);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mApplication.isLogin) {
      mPleaseLoginButton1.setVisibility(View.GONE);
      mPleaseLoginButton2.setVisibility(View.GONE);
      mCollectRecyclerView.setVisibility(View.VISIBLE);
      mFootMarkRecyclerView.setVisibility(View.VISIBLE);
      loadUserData();
      // Both lists are requested again on each resume, so collections or views made on other
      // screens show up here.
      mMinePresenter.loadCollectList();
      mMinePresenter.loadFootMarkList();
    } else {
      mPleaseLoginButton1.setVisibility(View.VISIBLE);
      mPleaseLoginButton2.setVisibility(View.VISIBLE);
      mCollectRecyclerView.setVisibility(View.GONE);
      mFootMarkRecyclerView.setVisibility(View.GONE);

      // Signed out, the counters are reset and the rows hidden, but the list contents are left as
      // they were.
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
   * 加载广告
   */
  private void loadExpressAd(String codeId, int expressViewWidth,
      int expressViewHeight) {
    // Clears any earlier ad view so a stale banner is not shown while the new one loads.
    mExpressContainer.removeAllViews();
    // Requests a single preloaded banner with deep-link support at the caller's size.
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(codeId)
        .setSupportDeepLink(true)
        .setAdCount(1)
        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
        .setAdLoadType(TTAdLoadType.PRELOAD)
        .build();
    mTTAdNative.loadBannerExpressAd(adSlot,
        new TTAdNative.NativeExpressAdListener() {
          @Override
          public void onError(int code, String message) {
            // On failure the container is emptied, so the page shows no ad rather than an old one.
            mExpressContainer.removeAllViews();
          }

          @Override
          public void onNativeExpressAdLoad(
              List<TTNativeExpressAd> list) {
            // An empty or null result leaves the current ad and container untouched.
            if (list == null || list.size() == 0) {
              return;
            }
            // The previous ad is destroyed before its reference is overwritten so it is not left
            // unreleased.
            if (mTTAd != null) {
              mTTAd.destroy();
            }
            mTTAd = list.get(0);
            // Carousel interval in milliseconds: 30 * 1000 = 30 seconds between slides.
            mTTAd.setSlideIntervalTime(30 * 1000);
            // Listeners are bound before render so the render-success callback is in place when
            // rendering finishes.
            bindAdListener(mTTAd);
            if (mTTAd != null) {
              mTTAd.render();
            }
          }
        });
  }

  /**
   * 绑定广告交互监听
   */
  private void bindAdListener(TTNativeExpressAd ad) {
    ad.setExpressInteractionListener(
        new TTNativeExpressAd.ExpressAdInteractionListener() {
          @Override
          public void onAdClicked(View view, int type) {
          }

          @Override
          public void onAdShow(View view, int type) {
          }

          @Override
          public void onRenderFail(View view, String msg, int code) {
          }

          @Override
          public void onRenderSuccess(View view, float width, float height) {
            mExpressContainer.removeAllViews();
            mExpressContainer.addView(view);
          }
        });
    //dislike设置
    bindDislike(ad, false);
  }

  /**
   * 绑定广告 dislike 回调
   */
  private void bindDislike(TTNativeExpressAd ad,
      boolean customStyle) {
    // Passing false from bindAdListener means the SDK's own dislike dialog is used; choosing a
    // reason hides the banner by emptying its container.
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
   * 加载用户数据
   */
  private void loadUserData() {
    // Reads the static user object, so it must only be called when the login flag is set, as
    // onResume does.
    GlideUtils.getInstance().LoadContextCircleBitmap(mActivity,
        ShopApplication.mUser.getAvatar(), mAvatarView,
        R.mipmap.ic_launcher_round);

    if (TextUtils.isEmpty(ShopApplication.mUser.getName())) {
      // With no display name, a label is built from the mobile number after its first 7
      // characters, e.g. an 11-character number gives its last 4; the number must be non-null and
      // at least 7 characters long or substring throws.
      mUserName.setText("用户_" + ShopApplication.mUser.getMobile().substring(7));
    } else {
      mUserName.setText(ShopApplication.mUser.getName());
    }
  }

  /**
   * 初始化数据
   */
  private void initRecyclerView() {
    // 收藏
    mCollectList = new ArrayList<>();
    mCollectRecyclerView.setLayoutManager(
        new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    mCollectAdapter = new CollectAdapter(mCollectRecyclerView, mCollectList, R.layout.item_collect);
    mCollectRecyclerView.setAdapter(mCollectAdapter);
    mCollectAdapter.setOnItemListener(mCollectItemListener);
    // 足迹
    mFootMarkList = new ArrayList<>();
    mFootMarkRecyclerView.setLayoutManager(
        new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    mFootMarkAdapter = new CollectAdapter(mFootMarkRecyclerView, mFootMarkList,
        R.layout.item_collect);
    mFootMarkRecyclerView.setAdapter(mFootMarkAdapter);
    mFootMarkAdapter.setOnItemListener(mFootMarkItemListener);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_setting:
        startActivity(new Intent(getContext(), SettingActivity.class));
        break;
      case R.id.btn_please_login1:
      case R.id.btn_please_login2:
        startActivity(new Intent(getContext(), LoginActivity.class));
        break;
      case R.id.iv_avatar:
        // The avatar is clickable in both states; signed-out users get a toast instead of the
        // profile screen.
        if (mApplication.isLogin) {
          startActivity(new Intent(getContext(), UserInfoActivity.class));
        } else {
          ToastUtils.showLong(R.string.toast_please_login);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void showCollectList(List<Shop.ShopDetail> data) {
    // A null result is ignored, keeping whatever the row showed before.
    if (data == null) {
      return;
    }
    // Cleared and refilled in place, so the adapter built on this list sees the new items after
    // notifyDataSetChanged.
    mCollectList.clear();
    mCollectList.addAll(data);
    mCollectAdapter.notifyDataSetChanged();

    // The counter shows the refreshed list size, e.g. 3 items gives "3".
    mCollectCount.setText(String.valueOf(mCollectList.size()));
  }

  @Override
  public void showFootMarkList(List<Shop.ShopDetail> data) {
    if (data == null) {
      return;
    }
    mFootMarkList.clear();
    mFootMarkList.addAll(data);
    mFootMarkAdapter.notifyDataSetChanged();

    mFootMarkCount.setText(String.valueOf(mFootMarkList.size()));
  }

  private OnItemListener mCollectItemListener = new OnItemListener() {
    @Override
    public void onItemClick(int position, View view) {
      Intent intent = new Intent(mActivity, ProductDetailActivity.class);
      // The tap position indexes the same list the adapter displays, so the id matches the tapped
      // card.
      intent.putExtra("productId", mCollectList.get(position).getItemId());
      startActivity(intent);
    }
  };

  private OnItemListener mFootMarkItemListener = new OnItemListener() {
    @Override
    public void onItemClick(int position, View view) {
      Intent intent = new Intent(mActivity, ProductDetailActivity.class);
      intent.putExtra("productId", mFootMarkList.get(position).getItemId());
      startActivity(intent);
    }
  };
}
