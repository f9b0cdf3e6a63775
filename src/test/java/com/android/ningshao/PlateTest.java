/*
 * Opens each plate screen, the two package lists and the web-page screen straight from intents,
 * then checks what they load from the shop server. The plate test runs one table of expectations
 * through the same category, reload and detail steps.
 */
package com.android.ningshao;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.android.ningshao.ui.activity.impl.BrandVoucherActivity;
import com.android.ningshao.ui.activity.impl.H5Activity;
import com.android.ningshao.ui.activity.impl.LocalLifeActivity;
import com.android.ningshao.ui.activity.impl.PraisePackageActivity;
import com.android.ningshao.ui.activity.impl.TMallActivity;
import com.android.ningshao.ui.activity.impl.TakeawayPackageActivity;
import com.android.ningshao.ui.activity.impl.VoucherLiveActivity;
import com.android.ningshao.ui.activity.impl.WoolGatheringActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plate pages opened from the home tab, the package lists and the web page screen.
 */
public class PlateTest extends ShopTestCase {

    @Test
    public void eachPlateLoadsCategoriesAndProductsReloadsOnACategoryAndOpensTheDetail() throws Exception {
        // Columns: screen class, first category, the only product it shows, second category, the
        // only product it shows, and the productId that product's detail intent carries.
        Object[][] plates = {
                {BrandVoucherActivity.class, "美食", "每日坚果混合装 30袋", "服饰", "纯棉宽松短袖T恤 女款", "1002"},
                {LocalLifeActivity.class, "外卖", "双人套餐代金券 100元", "电影", "电影票通兑券 2D/3D", "1004"},
                {WoolGatheringActivity.class, "日用", "三层抽纸 120抽 24包", "零食", "辣条零食大礼包 40包", "1006"},
                {TMallActivity.class, "数码", "蓝牙耳机 降噪长续航", "美妆", "补水保湿面膜 20片", "1008"},
                {VoucherLiveActivity.class, "母婴", "婴儿纸尿裤 L码 84片", "家居", "护眼LED台灯 三档调光", "1010"},
        };
        for (Object[] plate : plates) {
            // The unchecked cast is needed because an Object[] cell loses the class's generic
            // type.
            Activity activity = start((Class<? extends Activity>) plate[0]);
            final RecyclerView products = activity.findViewById(R.id.recyclerView_data);
            RecyclerView types = activity.findViewById(R.id.recyclerView_type);
            // The first category is selected on load, so the product list must equal exactly its
            // one product, not just contain it.
            waitUntil(() -> texts(products, R.id.tv_title).equals(Arrays.asList(plate[2])));
            assertEquals(Arrays.asList(plate[1], plate[3]), texts(types, R.id.type_name));

            // Clicking the second category replaces the list; the next wait passes only once the
            // old product is gone.
            row(types, R.id.type_name, (String) plate[3]).performClick();
            waitUntil(() -> texts(products, R.id.tv_title).equals(Arrays.asList(plate[4])));
            row(products, R.id.tv_title, (String) plate[4]).performClick();
            assertEquals(plate[5], next(activity).getStringExtra("productId"));
        }
    }

    @Test
    public void takeawayAndPraisePackagesList() throws Exception {
        final RecyclerView takeaway = start(TakeawayPackageActivity.class).findViewById(R.id.recyclerView);
        // Waiting for two rows before comparing keeps a partly bound list from failing the exact
        // comparison.
        waitUntil(() -> texts(takeaway, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("外卖大额红包", "果蔬生鲜红包"), texts(takeaway, R.id.tv_title));

        final RecyclerView praise = start(PraisePackageActivity.class).findViewById(R.id.recyclerView);
        waitUntil(() -> texts(praise, R.id.tv_title).size() == 2);
        List<String> descriptions = texts(praise, R.id.tv_desc);
        // This list is checked by its descriptions, not its titles.
        assertEquals(Arrays.asList("晒图好评返5元红包", "五星好评返3元红包"), descriptions);
    }

    @Test
    public void webPageScreenShowsTheGivenPage() {
        // H5Activity loads the URL passed as html_url.
        H5Activity page = start(H5Activity.class, new Intent().putExtra("html_url", "https://h5.example/waimai/1"));
        WebView webView = page.findViewById(R.id.webView);
        // The WebView shadow records the last URL given to loadUrl rather than fetching it.
        assertEquals("https://h5.example/waimai/1", shadowOf(webView).getLastLoadedUrl());
        // Text zoom must be exactly 100, so system font scaling does not enlarge the page.
        assertEquals(100, webView.getSettings().getTextZoom());
    }
}
