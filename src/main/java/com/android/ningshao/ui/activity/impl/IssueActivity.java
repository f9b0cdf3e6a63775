/*
 * Lets the user write and publish a message. The commit button passes the trimmed text to
 * IssuePresenter.issueMessage, and the presenter reports back through publishSuccess. On success a
 * REFRESH_MESSAGE event goes out on RxBus and the page closes; on failure a toast is shown and the
 * page stays open.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.ningshao.R;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.constant.RxBusConstant;
import com.android.ningshao.model.Event;
import com.android.ningshao.presenter.activity.impl.IssuePresenter;
import com.android.ningshao.ui.activity.inter.IIssueView;
import com.android.ningshao.util.RxBus;
import com.android.ningshao.util.ToastUtils;

/**
 * 功能:发布内容界面
 */
public class IssueActivity extends BaseActivity implements IIssueView, View.OnClickListener {

    private IssuePresenter mIssuePresenter;

    private EditText mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);
    }

    @Override
    public void initViews() {
        mContentView = (EditText) findViewById(R.id.et_content);
    }

    @Override
    public void initData() {
        mIssuePresenter = new IssuePresenter();
        mPresenter = mIssuePresenter;
        mIssuePresenter.attachView(this);

        // The commit listener is attached only after the presenter is created and attached, so a
        // tap reaches a live presenter.
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Text is trimmed before sending, so surrounding spaces and newlines never reach the
        // presenter.
        switch (view.getId()) {
            case R.id.btn_commit:
                //说两句按钮
                mIssuePresenter.issueMessage(mContentView.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 提交内容完成
     *
     * @param flag
     */
    @Override
    public void publishSuccess(boolean flag) {
        //消息发表成功
        if (flag) {
            // A refresh event is posted so subscribers can react to a new message before this page
            // closes.
            RxBus.getInstance().post(new Event(RxBusConstant.REFRESH_MESSAGE, null));
            finish();
        } else {
            // On failure the page stays open with the typed text still in place, so the user can
            // try again.
            ToastUtils.showLong(R.string.toast_issue_failed);
        }
    }

}
