/*
 * Publishes posts through IssueActivity and checks the share tab's list, with and without a
 * logged-in user. publish types the text and presses commit, returning the screen without waiting.
 */
package com.android.ningshao;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.ningshao.ui.activity.impl.HomeActivity;
import com.android.ningshao.ui.activity.impl.IssueActivity;
import com.android.ningshao.ui.fragment.impl.ShareFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Publishing a post from the share tab.
 */
public class ShareTest extends ShopTestCase {

    private static IssueActivity publish(String content) {
        IssueActivity issue = start(IssueActivity.class);
        type(issue, R.id.et_content, content);
        issue.findViewById(R.id.btn_commit).performClick();
        return issue;
    }

    @Test
    public void publishingAddsThePostAndRefreshesTheList() throws Exception {
        String phone = loginNewUser();
        HomeActivity home = start(HomeActivity.class);
        final RecyclerView posts = page(home, ShareFragment.class).findViewById(R.id.recyclerView);
        // The list's first load must be done before publishing, so the refresh afterwards shows
        // the new post on top.
        waitUntil(() -> posts.getChildCount() > 0);

        final IssueActivity issue = publish("新人报到 " + phone);
        // Finishing the publish screen marks a post the server accepted.
        waitUntil(issue::isFinishing);
        waitUntil(() -> texts(posts, R.id.tv_desc).get(0).equals("新人报到 " + phone));
        // The author name follows the 用户 plus last-four-digits rule that loginNewUser registered
        // with.
        assertEquals("用户" + phone.substring(7),
                ((TextView) row(posts, R.id.tv_desc, "新人报到 " + phone).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anEmptyPostOrOneWithoutAUserIsRefused() throws Exception {
        // Text of only spaces counts as empty and is refused at once, without a request.
        IssueActivity empty = publish("   ");
        assertEquals("输入内容不能为空", toast());
        assertFalse(empty.isFinishing());

        // No user is logged in here, since startServer clears ShopApplication.mUser, so publishing
        // ends with 发布失败 and the screen stays open.
        final IssueActivity anonymous = publish("没有登录的帖子");
        waitUntil(() -> "发布失败".equals(toast()));
        assertFalse(anonymous.isFinishing());
    }
}
