/*
 * Gets an image path for its caller and returns it under "imagePhoto". The "type" extra "1" takes
 * a camera photo and "0" picks from the gallery; any other value launches nothing. Camera photos
 * go to a timestamped file in a public folder, shared through a FileProvider URI, and are added to
 * the media scan on success. When "if-shear" is true, either source is first passed to
 * ClipImageActivity and its returned path is forwarded. A cancelled or failed result deletes an
 * empty camera file and finishes.
 */
package com.pos.distribution.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.wfs.util.ImageUtil;
import com.wfs.util.StringUtils;
import com.wfs.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

public class PhotoActivity extends Activity {
    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and crop results apart.
     */
    private static final int PHOTO = 0;
    private static final int XIANGCE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    boolean ifShear;//是否需要裁剪
    /**
     * Set by createPublicImageFile before the camera starts, then read on its result by
     * galleryAddPic, the crop step and the cancel cleanup.
     */
    String mPublicPhotoPath;//照片路径
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type=getIntent().getStringExtra("type");
        ifShear=getIntent().getBooleanExtra("if-shear",false);
        // A "type" extra is required: getStringExtra returns null when it is absent, and equals on
        // null throws.
        if (type.equals("1")){
            getImaage();
        }else if (type.equals("0")){
            getxiangce();
        }

    }
    //从相册获取照片
    private void getxiangce() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, XIANGCE);
    }

    //拍照
    public void getImaage() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        if (getImageByCamera.resolveActivity(getPackageManager()) != null) {//查看是否具备相机功能
            File photoFile = null;
            try {
                photoFile = createPublicImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                //临时获取相机拍摄后的图片，转换成uri  //若是创建文件成功，则创建FileProvider
                Uri photoURI = FileProvider.getUriForFile(PhotoActivity.this, "com.pos.distribution.manager.fileprovider", photoFile);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(getImageByCamera, PackageManager.MATCH_DEFAULT_ONLY);
                if (resInfoList.size() == 0) {
                    ToastUtil.showLongToast(this,"没有合适的相机应用程序");
                    return;
                }
                // The content URI belongs to this app, so write access is granted to every camera
                // app that could handle the intent.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // With EXTRA_OUTPUT the camera writes into photoFile, which is why the PHOTO
                // result reads mPublicPhotoPath instead of the returned Intent.
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(getImageByCamera, PHOTO);
            }
        }else {
            ToastUtil.showLongToast(this,"无法启动相机");
        }
    }
    //将图片添加到相册
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Uses the path that createPublicImageFile stored for the camera.
        File f = new File(mPublicPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }
    //在公共目录下创建以时间命名的图片文件
    private File createPublicImageFile() throws IOException {
        File storageDir = Environment.getExternalStoragePublicDirectory("posmanager/cache");
        // Made here when missing, e.g. when the app started before the storage right was granted.
        storageDir.mkdirs();
        // The millisecond timestamp is only a prefix; createTempFile appends its own digits before
        // ".jpg", so two files made in the same millisecond still differ.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(System.currentTimeMillis());
        // Creates the empty file immediately. It throws IOException if the directory could not
        // be made.
        File file = File.createTempFile(timeStamp, ".jpg", storageDir);
        mPublicPhotoPath = file.getAbsolutePath();
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO:
                    // The camera has written the file by now, so the scan finds the photo.
                    galleryAddPic();
                    if (ifShear){
                        startPhotoZoom(mPublicPhotoPath);

                    }else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("imagePhoto", mPublicPhotoPath);
                        setResult(RESULT_OK, mIntent);
                        finish();
                    }
                    break;
                case XIANGCE:
                    if (ifShear){
                        // The gallery returns a content URI, which ImageUtil.getPath turns into a
                        // path for the cropper or the caller.
                        startPhotoZoom(ImageUtil.getPath(this,data.getData()));
                    }else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("imagePhoto", ImageUtil.getPath(this,data.getData()));
                        setResult(RESULT_OK, mIntent);
                        finish();
                    }
                    break;
                case RESULT_REQUEST_CODE:
                    // The cropper's path arrives under "imagePhoto". If no data Intent comes back,
                    // no result is set and this activity is not finished here.
                    if (data!=null){
                        Intent mIntent = new Intent();
                        mIntent.putExtra("imagePhoto", data.getStringExtra("imagePhoto"));
                        setResult(RESULT_OK, mIntent);
                        finish();
                    }
                    break;
            }
        }else {
            // Only a zero-length file is deleted, so a file the camera already wrote is kept. On a
            // gallery or crop cancel, mPublicPhotoPath is still empty and nothing is removed.
            if (!StringUtils.isEmpty(mPublicPhotoPath)) {
                File f = new File(mPublicPhotoPath);
                if (f.exists() && f.isFile() && f.length() == 0) {
                    f.delete();
                }
            }
            finish();
        }
    }



    /**
     * The path is sent as "imageUrl", and the crop result returns under RESULT_REQUEST_CODE.
     */
    public void startPhotoZoom(final String path) {
        Intent i = new Intent(this,ClipImageActivity.class);
        i.putExtra("imageUrl",path);
        startActivityForResult(i,RESULT_REQUEST_CODE);
    }
}
