/*
 * Shows one image, loading the address passed in the intent extra under CacheConstant.PICTURE_URL
 * through GlideUtils.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;
import android.widget.ImageView;

import com.android.ningshao.R;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.constant.CacheConstant;
import com.android.ningshao.util.GlideUtils;

/**
 * 查看帖子中的一张图片
 */
public class PictureActivity extends BaseActivity {

    private ImageView mPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
    }

    @Override
    public void initViews() {
        mPicture = (ImageView) findViewById(R.id.iv_picture);
    }

    @Override
    public void initData() {
        // The extra is read in initData, after initViews has found mPicture; if the sender leaves
        // the extra out, getStringExtra returns null.
        GlideUtils.getInstance().LoadContextBitmap(this, getIntent().getStringExtra(CacheConstant.PICTURE_URL),
                mPicture, 0, R.mipmap.ic_launcher, GlideUtils.LOAD_BITMAP);
    }
}
