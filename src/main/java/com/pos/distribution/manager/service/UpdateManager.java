/*
 * Downloads an update APK from the map's "url" entry into a temp file under Common.DOWNLOAD_DIR on
 * a background thread, resuming with an HTTP Range header from the temp file's length. The worker
 * reports through mHandler, which refreshes a RemoteViews progress notification and broadcasts the
 * percentage as "app_up_num". On completion it renames the file to "filename" and checks it with
 * Util.getUninatllApkInfo. A "CANCEL_BROADCAST" receiver toggles pause and resume; construct
 * first, then call showNotifiction.
 */
package com.pos.distribution.manager.service;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.util.Common;
import com.pos.distribution.manager.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class UpdateManager {

	private Context mContext;

	private String tempNmae = "temp.apk";// 临时apk的文件名
	private String fileName;// 保存apk的文件名
	private String filePath;// 文件绝对路径
	private String tempPath;// ltemp文件绝对路径
	private int progress = 0;
	/**
	 * Read by the worker thread after each written chunk; set and cleared by the receiver.
	 */
	private boolean cancelUpdate = false;
	HashMap<String, String> mHashMap;
	MyApplication app;
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;
	private static final int DOWNLOAD_ERROR = -1;
	Notification nitify;
	NotificationCompat.Builder mBuilder;
	RemoteViews mRemoteViews;
	private NotificationManager notificationMrg;
	/**
	 * Notification id shared by notify and cancel, so every update replaces the same notification.
	 */
	int flag = 90;
	downloadApkThread thread;

	/**
	 * The map must be a HashMap, since it is cast, and supply "filename" and "url". Deleting the
	 * temp file means each new instance starts from byte zero; resuming works only across pauses
	 * within one instance.
	 */
	public UpdateManager(Context context, Map<String, String> hashMap, MyApplication app) {
		this.mContext = context;
		mHashMap = (HashMap<String, String>) hashMap;
		notificationMrg = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		fileName=hashMap.get("filename");
		filePath = Common.DOWNLOAD_DIR + "/"+fileName;
		tempPath = Common.DOWNLOAD_DIR + "/"+tempNmae;
		if(new File(tempPath).exists()){
			new File(tempPath).delete();
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("CANCEL_BROADCAST");
		mContext.getApplicationContext().registerReceiver(recewiver, intentFilter);
		this.app = app;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel("pos", "POS更新", NotificationManager.IMPORTANCE_HIGH);
		}
	}

	/**
	 * The worker's messages are handled on the Looper of the thread that built this object. When
	 * this runs on that thread, the notification views exist before the first DOWNLOAD is handled.
	 */
	public void showNotifiction() {
		mBuilder = new NotificationCompat.Builder(mContext, "pos");
		mBuilder.setWhen(System.currentTimeMillis())
				.setContentIntent(getDefalutIntent(0))
				.setPriority(4)
				.setOngoing(false)
				.setSmallIcon(R.drawable.ic_launcher)
				.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher))
				.setAutoCancel(true);

		downloadApk();
		showCustomProgressNotify("正在下载：" + progress + "% ");
	}

	@TargetApi(26)
	private void createNotificationChannel(String channelId, String channelName, int importance) {
		NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
		channel.setShowBadge(true);
		notificationMrg.createNotificationChannel(channel);
	}

	private void showCustomProgressNotify(String tickerText) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = notificationMrg.getNotificationChannel("pos");
			// If the user turned the channel off, its settings screen opens and a toast asks to
			// enable it; the notification is still posted.
			if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
				Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
				intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
				mContext.startActivity(intent);
				Toast.makeText(mContext, "请手动将通知打开",Toast.LENGTH_SHORT).show();
			}
		}

		mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.download_notification_layout);
		Intent intent = new Intent();
		intent.setAction("CANCEL_BROADCAST");
        mRemoteViews.setTextViewText(R.id.tv_progress, tickerText);//文字
        mRemoteViews.setProgressBar(R.id.progressbar, 100, progress, false);//进度条
        mBuilder.setContent(mRemoteViews)
                .setContentIntent(getDefalutIntent(0))
                .setTicker("POS更新");

       nitify = mBuilder.build();
		// Assigning replaces any builder flags; ONLY_ALERT_ONCE keeps repeated notify calls with
		// the same id from alerting again.
		nitify.flags = Notification.FLAG_ONLY_ALERT_ONCE;
        nitify.contentView = mRemoteViews;
        notificationMrg.notify(flag, nitify);
    }

    /**
     * Mutates the RemoteViews attached to nitify and reposts it, so showCustomProgressNotify must
     * have run first.
     */
    public void upDataProgress(String str) {
        mRemoteViews.setTextViewText(R.id.tv_progress, str);//文字
        mRemoteViews.setProgressBar(R.id.progressbar, 100, progress, false);//进度条
        notificationMrg.notify(flag, nitify);// id在通知发出后可以依据这个id再次找到通知并进行进一步操作
    }

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case DOWNLOAD:
					app.setDownload(false);
					upDataProgress("正在下载：" + progress + "% ");
					Intent intent = new Intent();
					intent.putExtra("num", progress);
					intent.setAction("app_up_num");
					mContext.sendBroadcast(intent);
					break;
				case DOWNLOAD_FINISH:
					notificationMrg.cancel(flag);
					app.setDownload(true);
					File temp = new File(tempPath);
					if (temp.exists()) {
						temp.renameTo(new File(filePath));// 下载完成后，重命名目标文件名
					}
					// If the check returns false, the renamed file is deleted and DOWNLOAD_ERROR
					// cancels the notification and shows a toast.
					if (!Util.getUninatllApkInfo(mContext, filePath)) {
                        if (new File(filePath).exists())
                            new File(filePath).delete();

                        mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
                    }
                    break;
				case DOWNLOAD_ERROR:
					app.setDownload(true);
					notificationMrg.cancel(flag);
					Toast.makeText(mContext, "更新文件不存在", Toast.LENGTH_SHORT).show();
					break;
			}
		};
	};
	private class downloadApkThread extends Thread {

		@Override
		public void run() {
			try {
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File filet = new File(tempPath);
					// Bytes already saved, either zero or what was written before a pause.
					// Example: paused at 300000 bytes, the request asks for bytes=300000-, and a
					// 700000-byte response gives lengthAll 1000000.
					int filetlenth = (int) filet.length();
					URL url = new URL(mHashMap.get("url"));
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					// 断点续传：只取临时文件之后的部分
					conn.setRequestProperty("Range", "bytes=" + filetlenth + "-");
					lengthAll = filetlenth + conn.getContentLength();
					conn.connect();
					// Any 2xx code, such as 200 or 206, is accepted; anything else ends the run
					// with DOWNLOAD_ERROR.
					if (conn.getResponseCode() / 100 != 2) {
						mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
						return;
					}

					InputStream is = conn.getInputStream();

					RandomAccessFile RAFile = new RandomAccessFile(tempPath, "rw");
					RAFile.seek(filetlenth);
					int count = filetlenth;
					double chaoguo = (int) (filetlenth / lengthAll * 100);// 已下载的整百分比，续传时进度仍会报到100
					// android程序在打开文件之前需要先判断一下文件是否存在。
					// 父目录不存在：mkdir()不会成功，mkdirs()会成功创建父目录；文件存在：mkdir()不会成功，mkdirs()不会成功创建。
					if (!filet.exists()) {
						filet.mkdir();
					}
					byte buf[] = new byte[1024];
					do {
						int numread = is.read(buf, 0, buf.length);
						count += numread;
						// 通知目前已经下载完成的数据长度
						if ((float) count / lengthAll * 100 >= chaoguo) {
							chaoguo++;
							progress = (int) (((float) count / lengthAll) * 100);
							mHandler.sendEmptyMessage(DOWNLOAD);
						}

						// A read of zero or fewer bytes ends the loop and posts DOWNLOAD_FINISH.
						if (numread > 0) {
							// 写到自己定义好的文件中
							RAFile.write(buf, 0, numread);
						} else {
							// 下载完成
							mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
							break;
						}
						// Checked only after the chunk is written, so a pause keeps every read
						// byte in the temp file for the next Range request.
						if (cancelUpdate) {
							break;
						}
					} while (true);
					RAFile.close();
					is.close();
					conn.disconnect();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
			} catch (IOException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
			}
		}
	}

	double lengthAll;

	private void downloadApk() {
		// A new worker starts only when none is alive, so repeated resume broadcasts cannot start
		// two threads writing the temp file.
		if(thread==null||!thread.isAlive()){
			thread = new downloadApkThread();
			thread.start();
		}
	}

	//点击Notification事件
	public PendingIntent getDefalutIntent(int flags) {
		return PendingIntent.getActivity(mContext, 1, new Intent(), flags);
	}

	/**
	 * 安装APK文件
	 */
	private void installProcess() {
		//兼容8.0
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Without install permission on Android 8.0 and above, the settings screen opens and
			// the method returns without installing; it has to be called again afterwards.
			if (!mContext.getPackageManager().canRequestPackageInstalls()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					startInstallPermissionSettingActivity();
				}
				return;
			}
		}

		Util.installApk(mContext, new File(filePath));

	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	private void startInstallPermissionSettingActivity() {
		// mContext must be an Activity because of the cast; the result comes back to it with
		// request code 10086.
		Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
		((Activity) mContext).startActivityForResult(intent, 10086);
	}

	BroadcastReceiver recewiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// The first broadcast sets cancelUpdate so the worker stops after its current chunk.
			// The next one clears it and calls downloadApk, whose new worker resumes from the temp
			// file's length.
			if (intent.getAction().equals("CANCEL_BROADCAST")) {
				if (!cancelUpdate) {
					cancelUpdate = true;
					upDataProgress("开始");
				} else {
					cancelUpdate = false;
					upDataProgress("暂停");
					downloadApk();
				}
			}
		}
	};
}
