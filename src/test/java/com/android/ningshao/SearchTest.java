/*
 * Drives SearchActivity's input, history list and removal, and SearchResultActivity's results,
 * against the shop server. search types a query and reports what the search screen started.
 * History is checked again on a newly started screen to show it outlives the screen that made it.
 */
package com.android.ningshao;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.android.ningshao.ui.activity.impl.SearchActivity;
import com.android.ningshao.ui.activity.impl.SearchResultActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Search with its history, and the results.
 */
public class SearchTest extends ShopTestCase {

    private static RecyclerView history(SearchActivity search) {
        return search.findViewById(R.id.recyclerView);
    }

    /**
     * Returns the search_key of the intent the search button started, or null if nothing was
     * started, as with empty input.
     */
    private static String search(SearchActivity search, String text) {
        type(search, R.id.et_search_content, text);
        search.findViewById(R.id.tv_search).performClick();
        Intent result = next(search);
        return result == null ? null : result.getStringExtra("search_key");
    }

    @Test
    public void searchesAreKeptAcrossVisitsWithoutRepeatsAndSearchAgain() {
        SearchActivity search = start(SearchActivity.class);
        assertEquals("耳机", search(search, "耳机"));
        assertEquals("女", search(search, "女"));
        // Searching 耳机 again still starts a search, though the history below keeps one entry for
        // it.
        assertEquals("耳机", search(search, "耳机"));

        search = start(SearchActivity.class);
        // The searches 耳机, 女, 耳机 leave the history as 耳机, 女: the repeat neither adds a row nor
        // moves the first one.
        assertEquals(Arrays.asList("耳机", "女"), texts(history(search), R.id.tv_history));
        // Clicking the history text, not the row, runs that search again.
        row(history(search), R.id.tv_history, "女").findViewById(R.id.tv_history).performClick();
        assertEquals("女", next(search).getStringExtra("search_key"));
    }

    @Test
    public void anEmptySearchIsRefusedWithAToast() {
        SearchActivity search = start(SearchActivity.class);
        assertNull(search(search, ""));
        assertEquals("输入内容不能为空", toast());
        // A refused search leaves the history empty.
        assertEquals(Collections.emptyList(), texts(history(search), R.id.tv_history));
    }

    @Test
    public void aRemovedEntryStaysRemoved() {
        SearchActivity search = start(SearchActivity.class);
        search(search, "耳机");
        search(search, "面膜");
        // The row's iv_close view removes just that entry, on screen at once.
        row(history(search), R.id.tv_history, "耳机").findViewById(R.id.iv_close).performClick();
        assertEquals(Arrays.asList("面膜"), texts(history(search), R.id.tv_history));
        // A newly started screen shows the removal as well.
        assertEquals(Arrays.asList("面膜"), texts(history(start(SearchActivity.class)), R.id.tv_history));
    }

    @Test
    public void resultsComeFromTheServerAndOpenTheDetail() throws Exception {
        final SearchResultActivity result = start(SearchResultActivity.class, new Intent().putExtra("search_key", "女"));
        final RecyclerView products = result.findViewById(R.id.recyclerView);
        // The key 女 matches two products, returned in this order.
        waitUntil(() -> texts(products, R.id.tv_title).equals(Arrays.asList("纯棉宽松短袖T恤 女款", "女款跑步鞋 轻便透气")));

        // A search typed on the result screen reloads its own list instead of starting a new
        // screen.
        type(result, R.id.et_search_content, "耳机");
        result.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> texts(products, R.id.tv_title).equals(Arrays.asList("蓝牙耳机 降噪长续航")));
        row(products, R.id.tv_title, "蓝牙耳机 降噪长续航").performClick();
        assertEquals("1007", next(result).getStringExtra("productId"));
    }
}
