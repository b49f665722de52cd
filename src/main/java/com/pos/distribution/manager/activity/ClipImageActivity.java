/*
 * Shows a full-screen crop view for the image path passed in the "imageUrl" extra and returns the
 * result to the caller. Confirm saves the clipped bitmap and returns its file path under
 * "imagePhoto" with RESULT_OK. Cancel closes the screen without setting a result.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.util.Util;
import com.pos.distribution.manager.view.ClipImageLayout;
import com.wfs.common.AppManager;

public class ClipImageActivity extends BaseActivity {
    @BindView(R.id.clipimage)
    ClipImageLayout clipimage;
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and flags are set before setContentView because Android rejects
        // requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_clipimage);
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imageUrl");
        clipimage.setImageUrl(imageUrl);
    }

    @OnClick({R.id.tv_sure, R.id.tv_canle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The layout's clipped bitmap is written out by Util.saveBitmap, and the path it
                // returns is what the caller receives.
                String filePath = Util.saveBitmap(clipimage.clip());
                Intent i = new Intent();
                i.putExtra("imagePhoto", filePath);
                setResult(RESULT_OK, i);
                AppManager.getAppManager(ClipImageActivity.this).finishActivity(ClipImageActivity.this);
                break;
            case R.id.tv_canle:
                // setResult is never called on this path, so the caller gets RESULT_CANCELED and
                // no data.
                AppManager.getAppManager(ClipImageActivity.this).finishActivity(ClipImageActivity.this);
                break;
        }
    }
}
