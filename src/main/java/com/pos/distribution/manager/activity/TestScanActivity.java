/*
 * Scans a one-dimensional barcode with the camera and returns the decoded text to the calling
 * screen. onCreate first asks PermissionsActivity for storage and camera permissions. The answer
 * arrives in onActivityResult: a refusal closes the screen, and a grant makes this activity the
 * scanner's delegate, switches to barcode style and limits decoding to ONE_DIMENSION. onStart and
 * onStop open and close the camera preview. A successful scan stores the text under "code" with
 * RESULT_OK and then finishes the activity.
 */
package com.pos.distribution.manager.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pos.distribution.manager.R;
import com.wfs.common.AppManager;

public class TestScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private static final String TAG = "TestScanActivity";
    private static final int CHECK_PHOTO = 1001;

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    /**
     * Request code passed to PermissionsActivity and checked in onActivityResult, to recognise the
     * permission answer.
     */
    int PERMISSION_REQUEST_CODE = 1229;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_scan);

        ButterKnife.bind(this);
        tvTopTittle.setText("扫描条码");

        // setDelegate and the barcode type are applied only after this permission request comes
        // back granted in onActivityResult.
        startPermissionsActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        setTitle("扫描结果为：" + result);

        Intent intent = new Intent();
        intent.putExtra("code", result);
        // The result has to be set before finishing, so the caller receives the "code" extra in
        // its own onActivityResult.
        this.setResult(RESULT_OK, intent);
        AppManager.getAppManager(this).finishActivity(this);

        vibrate();
        // The screen is closing with this result, so recognition restarts only if it stays open.
        if (!isFinishing()) {
            mZXingView.startSpot(); // 开始识别
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition restarts for any returned result, before the code checks which request or
        // outcome it was.
        mZXingView.startSpotAndShowRect();
        // A refusal closes the scanner without setting a result, so the caller gets Android's
        // default RESULT_CANCELED.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            AppManager.getAppManager(this).finishActivity(this);
        } else if (requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {

            mZXingView.setDelegate(this);
            mZXingView.changeToScanBarcodeStyle();
            mZXingView.setType(BarcodeType.ONE_DIMENSION, null);

            mZXingView.startSpotAndShowRect();

        }

    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, PERMISSION_REQUEST_CODE, PERMISSIONS);
    }
}
