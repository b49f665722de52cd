/*
 * Collects a real-name check: a name, an ID number and three photos (ID front, ID back and bank
 * card), then posts them to the server. Tapping a photo slot records the slot in type and opens
 * PermissionsActivity. Once permissions are granted, a sheet offers camera or album through
 * PhotoActivity, and the returned image is compressed with Luban and uploaded. The uploadImage
 * listener stores the returned URL and shows the image in whichever slot type names when the reply
 * arrives. Save checks the five inputs in order and sends them once all are present; success
 * writes 0 to the "shimingtype" preference and closes the screen.
 */
package com.pos.distribution.manager.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.ImagePath;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.URLs;
import com.wfs.common.AppManager;
import com.wfs.util.SharedPreferencesUtils;
import com.wfs.util.StringUtils;
import com.zf.iosdialog.widget.ActionSheetDialog;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShiMingRenZhenActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.shenfenzheng_z)
    ImageView shenfenzhengZ;
    @BindView(R.id.shenfenzheng_f)
    ImageView shenfenzhengF;
    @BindView(R.id.shenfenzheng_bank)
    ImageView shenfenzhengBank;
    @BindView(R.id.rela_name)
    EditText relaName;
    @BindView(R.id.rela_id_cart)
    EditText relaIdcart;
    /**
     * Both listeners are built in onCreate and reused for every request, so they exist before any
     * click can start an upload or a save.
     */
    SubscriberOnNextListener uploadImage;
    SubscriberOnNextListener saveData;
    /**
     * Request code for PermissionsActivity; onActivityResult tells it apart from CHECK_PHOTO
     * (1001) by this value.
     */
    int PERMISSION_REQUEST_CODE = 1229;
    private static final int CHECK_PHOTO = 1001;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Slot selector shared by the click handler and the upload callback: 0 is the ID front, 1 the
     * back, 2 the bank card. It starts at 0.
     */
    int type = 0;
    /**
     * Server-side paths taken from upload replies. Each stays null until its slot's upload
     * succeeds, which is what the save checks test for.
     */
    String idCardZPath, idCardFPath, bankCardPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_ming_ren_zhen);
        tvTopTittle.setText("实名认证");
        uploadImage = new SubscriberOnNextListener<ImagePath>() {
            @Override
            public void onNext(ImagePath imagePath) {
                // The server message is shown on every successful upload, before the slot is
                // filled.
                showCustomToast(imagePath.getMessage());
                // Example: after a tap on the back-of-ID image, type is 1, so the returned URL
                // goes to idCardFPath and shenfenzhengF loads the host plus that path, with
                // image_sfz_f passed as both drawable arguments. A type outside 0 to 2 only shows
                // the toast.
                switch (type) {
                    case 0:
                        idCardZPath = imagePath.getUrl();
                        ImageLodingUtil.getInstance(ShiMingRenZhenActivity.this).
                                setImageLoader(URLs.getShareUrlsHost() + idCardZPath, shenfenzhengZ, R.drawable.image_sfz_z, R.drawable.image_sfz_z);
                        break;
                    case 1:
                        idCardFPath = imagePath.getUrl();
                        ImageLodingUtil.getInstance(ShiMingRenZhenActivity.this).
                                setImageLoader(URLs.getShareUrlsHost() + idCardFPath, shenfenzhengF, R.drawable.image_sfz_f, R.drawable.image_sfz_f);
                        break;
                    case 2:
                        bankCardPath = imagePath.getUrl();
                        ImageLodingUtil.getInstance(ShiMingRenZhenActivity.this).
                                setImageLoader(URLs.getShareUrlsHost() + bankCardPath, shenfenzhengBank, R.drawable.image_bank_code_bg, R.drawable.image_bank_code_bg);
                        break;
                }

            }

            @Override
            public void onError(String s) {
                showCustomToast(s);
            }
        };
        saveData = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());
                // Writes 0 under "shimingtype" in shared preferences before the screen closes.
                SharedPreferencesUtils.setParam(ShiMingRenZhenActivity.this, "shimingtype", 0);
                AppManager.getAppManager(ShiMingRenZhenActivity.this).finishActivity(ShiMingRenZhenActivity.this);
            }

            @Override
            public void onError(String s) {
                showCustomToast(s);
            }
        };
    }

    @OnClick({R.id.shenfenzheng_z, R.id.shenfenzheng_f, R.id.shenfenzheng_bank, R.id.bt_save})
    public void onViewClicked(View view) {
        // Photo taps only set the slot and ask for permissions; the upload itself starts later, in
        // onActivityResult.
        switch (view.getId()) {
            case R.id.shenfenzheng_z:
                type = 0;
                startPermissionsActivity();
                break;
            case R.id.shenfenzheng_f:
                type = 1;
                startPermissionsActivity();
                break;
            case R.id.shenfenzheng_bank:
                type = 2;
                startPermissionsActivity();
                break;
            case R.id.bt_save:
                // Checks run in the order name, ID number, front, back, bank card. The first empty
                // one shows its own prompt and returns, so saveData runs only with all five
                // present.
                if (StringUtils.isEmpty(relaName.getText().toString())) {
                    showCustomToast("请输入您的真实姓名");
                    return;
                } else if (StringUtils.isEmpty(relaIdcart.getText().toString())) {
                    showCustomToast("请输入您的身份证号");
                    return;
                } else if (StringUtils.isEmpty(idCardZPath)) {
                    showCustomToast("请上传身份证正面照片");
                    return;
                } else if (StringUtils.isEmpty(idCardFPath)) {
                    showCustomToast("请上传身份证背面照片");
                    return;
                } else if (StringUtils.isEmpty(bankCardPath)) {
                    showCustomToast("请上传银行卡照片");
                    return;
                }
                saveData();
                break;

        }
    }

    /**
     * Sends the three stored upload paths under front, back and bank_front, together with the name
     * and ID number as typed now, via returnStringText to "User/certificat". The
     * ProgressSubscriber parses the reply as HttpResult<MessageBean> and hands it to saveData.
     */
    void saveData() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("front", idCardZPath);
        jsonBuilder.put("back", idCardFPath);
        jsonBuilder.put("bank_front", bankCardPath);
        jsonBuilder.put("name", relaName.getText().toString());
        jsonBuilder.put("id_card", relaIdcart.getText().toString());
        HttpMethods.getInstance().returnStringText(
                new ProgressSubscriber<>(saveData, this,
                        new TypeToken<HttpResult<MessageBean>>() {
                        }.getType()),
                "User/certificat",
                jsonBuilder);
    }

    private void startPermissionsActivity() {
        // Asks for storage and camera access; the outcome arrives in onActivityResult under
        // PERMISSION_REQUEST_CODE.
        PermissionsActivity.startActivityForResult(this, PERMISSION_REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PERMISSIONS_DENIED from the permission screen closes this screen. PERMISSIONS_GRANTED
        // opens the source picker. Any other result does nothing here.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            AppManager.getAppManager(ShiMingRenZhenActivity.this).finishActivity(ShiMingRenZhenActivity.this);
        } else if (requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
            new ActionSheetDialog(this)
                    .builder()
                    .setTitle("请选择图片", 16)
                    .addSheetItem("摄像头拍摄", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The "type" extra is "1" for the camera item and "0" for the
                                    // album item below; both pass "if-shear" as false.
                                    Intent photo = new Intent(ShiMingRenZhenActivity.this, PhotoActivity.class);
                                    photo.putExtra("type", "1");
                                    photo.putExtra("if-shear", false);
                                    // Both choices report back under CHECK_PHOTO, so the picked
                                    // image follows the same compress-and-upload path.
                                    startActivityForResult(photo, CHECK_PHOTO);
                                }
                            })
                    .addSheetItem("从相册获取", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Intent photo = new Intent(ShiMingRenZhenActivity.this, PhotoActivity.class);
                                    photo.putExtra("type", "0");
                                    photo.putExtra("if-shear", false);
                                    startActivityForResult(photo, CHECK_PHOTO);
                                }
                            })
                    .show();
        }

        // The chosen image path comes back under "imagePhoto".
        if (resultCode == RESULT_OK && requestCode == CHECK_PHOTO) {
            if (data != null) {
                MyApplication.getInstance().getJsonBudle();
                String url = data.getStringExtra("imagePhoto");
                Luban.with(this)
                        .load(url)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用，可以在方法内启动 loading UI
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Each upload takes a builder from the application instance and
                                // passes it along with the compressed file.
                                JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
                                // 压缩成功后调用，返回压缩后的图片文件
                                HttpMethods.getInstance().uploadImage2(
                                        new ProgressSubscriber<>(uploadImage, ShiMingRenZhenActivity.this
                                                , new TypeToken<HttpResult<ImagePath>>() {
                                        }.getType()),
                                        "Upload/image",
                                        jsonBudle,
                                        file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                showCustomToast("图片处理失败，请重新选择");
                            }
                        }).launch();
            }
        }

    }

}
