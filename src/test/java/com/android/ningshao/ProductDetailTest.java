/*
 * Opens ProductDetailActivity for a product id and checks its title, price, coupon and favourite
 * button, both logged in and logged out. open and text keep the tests short. Each reopen builds a
 * fresh screen, so the button's label must come from the favourite state read when the screen
 * loads.
 */
package com.android.ningshao;

import android.content.Intent;
import android.widget.TextView;

import com.android.ningshao.ui.activity.impl.ProductDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The product detail: detail, coupon, favourite state and the favourite toggle.
 */
public class ProductDetailTest extends ShopTestCase {

    private static ProductDetailActivity open(String productId) {
        return start(ProductDetailActivity.class, new Intent().putExtra("productId", productId));
    }

    private static String text(ProductDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDetailAndCouponAndFavouritesBothWays() throws Exception {
        loginNewUser();
        final ProductDetailActivity detail = open("1001");
        // Title and coupon are awaited together; price and button are read only once both are
        // filled.
        waitUntil(() -> text(detail, R.id.tv_title).equals("每日坚果混合装 30袋") && !text(detail, R.id.tv_coupon).isEmpty());
        assertEquals("¥59.90", text(detail, R.id.tv_price));
        assertEquals("收藏", text(detail, R.id.btn_collect));

        detail.findViewById(R.id.btn_collect).performClick();
        waitUntil(() -> text(detail, R.id.btn_collect).equals("已收藏"));
        // A new screen for the same product must show the favourite, not just the clicked button.
        final ProductDetailActivity again = open("1001");
        waitUntil(() -> text(again, R.id.btn_collect).equals("已收藏"));

        again.findViewById(R.id.btn_collect).performClick();
        waitUntil(() -> text(again, R.id.btn_collect).equals("收藏"));
        final ProductDetailActivity third = open("1001");
        // within, not waitUntil: a wrong 已收藏 is given 1500 ms to appear, and a timeout here is the
        // expected outcome.
        within(1500, () -> text(third, R.id.btn_collect).equals("已收藏"));
        assertEquals("收藏", text(third, R.id.btn_collect));
    }

    @Test
    public void favouritingLoggedOutOpensTheLogin() throws Exception {
        final ProductDetailActivity detail = open("1002");
        waitUntil(() -> text(detail, R.id.tv_title).equals("纯棉宽松短袖T恤 女款"));
        detail.findViewById(R.id.btn_collect).performClick();
        // With no one logged in, the login screen's start is read from the application's shadow
        // rather than the activity's.
        Intent login = org.robolectric.Shadows.shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(".ui.activity.impl.LoginActivity", login.getComponent().getShortClassName());
        // The label stays 收藏, so nothing was favourited without a login.
        assertEquals("收藏", text(detail, R.id.btn_collect));
    }
}
