/*
 * Drives HomeActivity through Robolectric against the shop server: the first-start privacy dialog,
 * tab switching, the two-press back exit, and the data each tab loads. Tab pages are reached
 * through ShopTestCase.page, and lists are read only after waitUntil sees the expected rows. The
 * last test logs a new user in, favourites a product on a separate detail screen, then starts a
 * second HomeActivity to see the mine tab pick that up.
 */
package com.android.ningshao;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.ui.activity.impl.HomeActivity;
import com.android.ningshao.ui.activity.impl.ProductDetailActivity;
import com.android.ningshao.ui.fragment.impl.HomeFragment;
import com.android.ningshao.ui.fragment.impl.MineFragment;
import com.android.ningshao.ui.fragment.impl.RebateFragment;
import com.android.ningshao.ui.fragment.impl.ShareFragment;
import com.android.ningshao.util.SPUtils;
import com.android.ningshao.widget.NoScrollViewPager;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen and its four tabs.
 */
public class HomeTest extends ShopTestCase {

    @Test
    public void firstStartShowsPrivacyDialogWhoseAgreementStartsTheSdks() {
        HomeActivity home = start(HomeActivity.class);
        for (int tab : new int[]{R.id.tb_home, R.id.tb_rebate, R.id.tb_share, R.id.tb_mine}) {
            assertTrue(home.findViewById(tab).isShown());
        }
        // The dialog is already showing once start returns, because setup drives the activity
        // through to resume.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_privacy).performClick();
        // Each link in the dialog starts its own screen; nextName pops one recorded intent per
        // call, so the two checks see them in order.
        assertEquals(".ui.activity.impl.PrivacyActivity", nextName(home));
        dialog.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals(".ui.activity.impl.UserAgreementActivity", nextName(home));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets whatever the positive click posted run before the stored flag and the
        // analytics state are read.
        ShadowLooper.idleMainLooper();
        assertTrue(SPUtils.getInstance().getBoolean("privacyStatus", false));
        assertTrue(JAnalyticsInterface.isInit());
    }

    @Test
    public void tabsSwitchThePage() {
        HomeActivity home = start(HomeActivity.class);
        NoScrollViewPager pager = home.findViewById(R.id.viewPager);
        int[] tabs = {R.id.tb_rebate, R.id.tb_share, R.id.tb_mine, R.id.tb_home};
        // Pages are paired with tabs by index; tb_home comes last so the switch back to page 0 is
        // also checked.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }

    @Test
    public void backGoesHomeOnceAndASecondBackExits() {
        HomeActivity home = start(HomeActivity.class);
        // Drops the intents recorded while the activity started, so later next calls see only
        // those caused by back presses.
        shadowOf(home).clearNextStartedActivities();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press was a full down and up and left the activity running; the second needs
        // only the down event to finish it.
        assertTrue(home.isFinishing());
        assertEquals("再按一次退出程序", toast());
        assertTrue(next(home).hasCategory(Intent.CATEGORY_HOME));
        // Each back press started one home-category intent, so exactly two are queued and the
        // third next returns null.
        assertTrue(next(home).hasCategory(Intent.CATEGORY_HOME));
        assertEquals(null, next(home));
    }

    @Test
    public void homeTabLoadsBannerCategoriesAndProductsAndReloadsOnClicks() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // Looks up the fragment's own view in the support fragment manager, so the lists below
        // belong to the home page, not to another tab.
        View page = page(home, HomeFragment.class);
        final RecyclerView products = page.findViewById(R.id.recyclerView_data);
        RecyclerView types = page.findViewById(R.id.recyclerView_type);
        RecyclerView params = page.findViewById(R.id.recyclerView_param);
        // Waiting for one known title confirms the first product response has been bound;
        // categories and sort options are then read without waiting.
        waitUntil(() -> texts(products, R.id.tv_title).contains("电影票通兑券 2D/3D"));
        assertEquals(Arrays.asList("热榜", "美食", "女装", "数码"), texts(types, R.id.type_name));
        assertEquals(Arrays.asList("综合", "销量", "价格"), texts(params, R.id.type_name));
        assertTrue(page.findViewById(R.id.baseBanner).isShown());

        // Choosing the 销量 sort reloads the products, and that item must then be first, not merely
        // present.
        row(params, R.id.type_name, "销量").performClick();
        waitUntil(() -> texts(products, R.id.tv_title).get(0).equals("三层抽纸 120抽 24包"));
        row(types, R.id.type_name, "数码").performClick();
        waitUntil(() -> texts(products, R.id.tv_title).contains("蓝牙耳机 降噪长续航"));

        // Clicking a product row starts ProductDetailActivity with its id as a string extra; 1007
        // is the id tied to this title.
        row(products, R.id.tv_title, "蓝牙耳机 降噪长续航").performClick();
        Intent detail = next(home);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1007", detail.getStringExtra("productId"));
    }

    @Test
    public void rebateTabLoadsItsCategoriesAndProducts() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        View page = page(home, RebateFragment.class);
        final RecyclerView products = page.findViewById(R.id.recyclerView_data);
        RecyclerView types = page.findViewById(R.id.recyclerView_type);
        // The page is looked up before its tab is clicked, and its products are awaited only after
        // the click.
        home.findViewById(R.id.tb_rebate).performClick();
        waitUntil(() -> texts(products, R.id.tv_title).contains("充电宝 20000毫安 快充"));
        assertEquals(Arrays.asList("精选", "运动"), texts(types, R.id.type_name));
        row(types, R.id.type_name, "运动").performClick();
        waitUntil(() -> texts(products, R.id.tv_title).equals(Arrays.asList("女款跑步鞋 轻便透气")));
    }

    @Test
    public void shareTabShowsPostsWhosePicturesOpen() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        final RecyclerView posts = page(home, ShareFragment.class).findViewById(R.id.recyclerView);
        home.findViewById(R.id.tb_share).performClick();
        waitUntil(() -> texts(posts, R.id.tv_desc).contains("今天用券买的耳机到了，音质不错！"));
        View post = row(posts, R.id.tv_desc, "今天用券买的耳机到了，音质不错！");
        assertEquals("省钱达人", ((TextView) post.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView pictures = post.findViewById(R.id.recyclerView);
        // Counts the picture rows attached inside the post's nested list, and the second one is
        // clicked.
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        Intent picture = next(home);
        assertEquals(".ui.activity.impl.PictureActivity", picture.getComponent().getShortClassName());
        // The picture screen receives the clicked picture's URL under picture_url.
        assertEquals("https://img.example/post/2.jpg", picture.getStringExtra("picture_url"));
    }

    @Test
    public void mineTabOffersLoginUntilLoggedInThenShowsUserFavouritesAndHistory() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        View page = page(home, MineFragment.class);
        home.findViewById(R.id.tb_mine).performClick();
        assertTrue(page.findViewById(R.id.btn_please_login1).isShown());
        assertEquals("登录/注册", ((TextView) page.findViewById(R.id.tv_username)).getText().toString());
        // While logged out, the login button opens LoginActivity, recorded on the home activity.
        page.findViewById(R.id.btn_please_login1).performClick();
        assertEquals(".ui.activity.impl.LoginActivity", nextName(home));

        // A new account has no favourites or history, so the counts of 1 below come only from this
        // test.
        String phone = loginNewUser();
        // Opening product 1008 and favouriting it should leave one favourite and one history entry
        // for the new user.
        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent().putExtra("productId", "1008"));
        final TextView collect = detail.findViewById(R.id.btn_collect);
        waitUntil(() -> collect.getText().toString().equals("收藏"));
        collect.performClick();
        waitUntil(() -> collect.getText().toString().equals("已收藏"));

        // A second HomeActivity is started so its mine page is built after the login and the
        // favourite.
        home = start(HomeActivity.class);
        final View mine = page(home, MineFragment.class);
        final TextView collectCount = mine.findViewById(R.id.tv_collect_count);
        final TextView footmarkCount = mine.findViewById(R.id.tv_footmark_count);
        waitUntil(() -> collectCount.getText().toString().equals("1") && footmarkCount.getText().toString().equals("1"));
        assertFalse(mine.findViewById(R.id.btn_please_login1).isShown());
        // The shown name is 用户 plus phone.substring(7), the last four digits, matching the name
        // register was given; 13900001234 shows as 用户1234.
        assertEquals("用户" + phone.substring(7), ((TextView) mine.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(Arrays.asList("补水保湿面膜 20片"), texts(mine.findViewById(R.id.recyclerView_collect), R.id.tv_title));
        // ShopApplication.mUser holds the logged-in user, whose mobile is the registered phone.
        assertEquals(ShopApplication.mUser.getMobile(), phone);
    }
}
