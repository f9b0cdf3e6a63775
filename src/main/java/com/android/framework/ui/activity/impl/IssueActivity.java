/*
 * Lets the user type a message and submit it through the presenter. The presenter reports the
 * result through publishSuccess. On success, an Event with code 256 is posted on RxBus and the
 * screen closes; on failure, a toast is shown and the text stays in place for another try.
 */
package com.android.framework.ui.activity.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.framework.R;
import com.android.framework.base.activity.BaseActivity;
import com.android.framework.model.Event;
import com.android.framework.presenter.activity.impl.IssuePresenter;
import com.android.framework.ui.activity.inter.IIssueView;
import com.android.framework.util.RxBus;
import com.android.framework.util.ToastUtils;

public class IssueActivity extends BaseActivity implements IIssueView, View.OnClickListener {

    private EditText mContentView;
    private IssuePresenter mIssuePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);
    }

    @Override
    public void initViews() {
        mContentView = findViewById(R.id.et_content);
    }

    @Override
    public void initData() {
        mPresenter = mIssuePresenter = new IssuePresenter();
        mIssuePresenter.attachView(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The text is trimmed before sending, and empty text is passed on unchanged to the
                // presenter.
                mIssuePresenter.issueMessage(mContentView.getText().toString().trim());
                break;
        }
    }

    @Override
    public void publishSuccess(boolean status) {
        if (status) {
            // 通知发布成功
            RxBus.getInstance().post(new Event(256, null));
            // The event is posted before finishing, so subscribers are told while this screen is
            // still open.
            finish();
        } else {
            ToastUtils.showLong(R.string.toast_issue_failed);
        }
    }
}
