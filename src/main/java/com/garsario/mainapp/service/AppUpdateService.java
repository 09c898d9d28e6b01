/*
 * Downloads the file named by the "url" extra into a folder under external storage, shows its
 * progress in a custom notification, and opens the package installer when the saved name ends in
 * ".apk". onStartCommand prepares the notification manager and calls toUpdate. toUpdate builds the
 * notification on an AsyncTask that starts DownloadThread, and it also creates a main-thread
 * Handler. DownloadThread starts a one-second Timer running myTask, then calls startDownload,
 * which streams the response into file and updates currentSize as it goes. myTask turns
 * currentSize and maxSize into the percentage len and posts message 0 for progress and, at 100,
 * message 1 for completion. The download thread writes these fields and the timer and main threads
 * read them, and every notify and cancel uses notification id 0.
 */
package com.garsario.mainapp.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class AppUpdateService extends Service {
	private Handler handler;
	private String address;
	private String fileName;
	private Timer timer;
	/**
	 * len is the percentage from 0 to 100 shown in the notification, maxSize is the Content-Length
	 * (-1 when the header is absent), and currentSize is the number of bytes written so far.
	 */
	private int len = 0;
	private long maxSize = 0;
	private long currentSize = 0;
	private NotificationManager nManager = null;
	private Notification.Builder notf = null;
	private Notification notifi_true;
	/**
	 * Both blocks register channel id "1", the id that toUpdate passes to setChannelId. The second
	 * block has no version guard, so it relies on onStartCommand calling this method only on API
	 * 26 and above.
	 */
	public void initNotificationChannel(Context context){
		nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(String.valueOf(1),
					"更新", NotificationManager.IMPORTANCE_MIN);
			channel.enableLights(true);
			channel.setLightColor(ContextCompat.getColor(context, R.color.top_bar_bg));
			channel.setShowBadge(true);
			channel.setDescription("更新");
			nManager.createNotificationChannel(channel);
		}

		nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// NotificationChannel 的 Id，与通知使用的 ChannelId 一致
		String CHANNEL_ID = String.valueOf(1);

		String CHANNEL_NAME = "Channel2";
		NotificationChannel notificationChannel =
				new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

		//设置静音
		notificationChannel.setSound(null,null);
		notificationChannel.enableLights(true);
		notificationChannel.setLightColor(Color.GREEN);
		nManager.createNotificationChannel(notificationChannel);
	}
	private String content;
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			String address = intent.getStringExtra("url");
			String fileName = intent.getStringExtra("fileName");
			// content is overwritten only when the extra is present, so a later start without it
			// keeps the earlier ticker text.
			if (intent.getStringExtra("content") != null){
				content = intent.getStringExtra("content");
			}

			if (intent.getStringExtra("exit") != null) {
				exit();
				return super.onStartCommand(intent, flags, startId);
			}

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				//Android 8.0 是新特性
				initNotificationChannel(this);
			}else {
				nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			}
			// Each call replaces the handler and timer fields with new ones for this download.
			toUpdate(address, fileName);

		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Reposts the last built notification under id 0, then stops this service through stopService,
	 * which leads to onDestroy.
	 */
	private void exit() {
		if (notifi_true != null)
			nManager.notify(0, notifi_true);
		// 退出服务
		Intent intent = new Intent(getApplicationContext(),
				AppUpdateService.class);
		stopService(intent);
	}
	/**
	 * This is the download target that startDownload sets, and handler case 1 reads it to build
	 * the install URI.
	 */
	private File file = null;

	@SuppressLint("StaticFieldLeak")
	private void toUpdate(String address, final String fileName) { //增加异步任务
		new AsyncTask<String, Integer, String>() {

			@Override
			protected String doInBackground(String... params) {
				// Wraps an empty Intent, so tapping the notification opens no particular screen.
				PendingIntent pendingIntent = PendingIntent.getActivity(
						AppUpdateService.this, 0, new Intent(), 0);
				notf = new Notification.Builder(getApplicationContext());
				notf.setSmallIcon(R.mipmap.ic_launcher);
				notf.setLargeIcon(BitmapFactory.decodeResource(getResources(),
						R.mipmap.ic_launcher));
				if(content != null) {
					notf.setTicker(content);
				}else {
					notf.setTicker(getString(R.string.app_update_tip));
				}
				//增加进度条
				if (Build.VERSION.SDK_INT >= 24){
					notf.setCustomContentView(new RemoteViews(getPackageName(),
							R.layout.dialog_notifupdate));
				}else {
					notf.setContent(new RemoteViews(getPackageName(),
							R.layout.dialog_notifupdate));
				}
				notf.setContentIntent(pendingIntent);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					notf.setChannelId(String.valueOf(1));
				}
				notf.setWhen(System.currentTimeMillis());
				notifi_true = notf.build();
				// The download thread starts only after notifi_true is built, so the notify call
				// in startDownload has a notification to post.
				new DownloadThread().start();// 此处开多线程
				return null;
			}
		}.execute("");

		// startDownload reads these fields on the download thread.
		this.address = address;
		this.fileName = fileName;

		// The no-argument Handler binds to the calling thread's Looper, which is the main thread
		// here because onStartCommand runs on it. Message 0 refreshes the progress and message 1
		// handles completion.
		handler = new Handler() {// 开启Handler来处理Message
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					if (notifi_true != null) {
						// The built notification's contentView is changed in place and reposted
						// under id 0, so the same notification entry is replaced each time.
						notifi_true.contentView.setTextViewText(
								R.id.content_view_text1, len + "%");
						notifi_true.contentView.setProgressBar(R.id.content_view_progress, 100,
								len, false);
						nManager.notify(0, notifi_true);
					}
					break;

				case 1://下载完成指向文件地址
					Toast.makeText(AppUpdateService.this, getString(R.string.download_suc),
							Toast.LENGTH_SHORT).show();

					// The extension runs from the last dot inclusive, so "app-1.2.apk" gives
					// ".apk". A name with no dot gives "" and is not installed, and the match is
					// case-sensitive.
					int lastDot = fileName.lastIndexOf(".");
					String substring = lastDot >= 0 ? fileName.substring(lastDot, fileName.length()) : "";
					if (substring.equals(".apk")){
						//实现跳转安装
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setAction("android.intent.action.VIEW");
						intent.addCategory("android.intent.category.DEFAULT");
						if (Build.VERSION.SDK_INT >= 24){
							Uri uri = FileProvider.getUriForFile(AppUpdateService.this,
									"com.garsario.mainapp.fileProvider",
									file);
							intent.setDataAndType(uri, "application/vnd.android.package-archive");
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						}else {
							intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
						}
						startActivity(intent);
					}else {
						System.out.println("不是apk文件");
					}

					// Removes the progress notification once the completion toast is shown.
					nManager.cancel(0);
					break;
				}
			}
		};
	}

	/**
	 * Opens the system screen for allowing installs from unknown sources. NEW_TASK is needed
	 * because a Service has no activity task to start it in.
	 */
	private void startInstallPermissionSettingActivity() {
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Sends a GET with 10-second connect and read timeouts and copies the body in 1 KB chunks to
	 * PROJECT_PATH/fileName under external storage.
	 */
	private void startDownload() {//开启下载任务
		try {
			URL url = new URL(address);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.connect();
			int code = conn.getResponseCode();
			System.out.println("responseCode:" + code);
			// getInputStream throws for an HTTP error status, and the catch below handles it.
			InputStream input = conn.getInputStream();
			maxSize = conn.getContentLength();

			// First ensures the directory exists, then points file at the target inside it.
			// FileOutputStream truncates any existing file.
			file = new File(Environment.getExternalStorageDirectory() + Constant.PROJECT_PATH);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(Environment.getExternalStorageDirectory() + Constant.PROJECT_PATH + "/" + fileName);
			if (!file.exists()) {
				file.createNewFile();
			}

			FileOutputStream out = new FileOutputStream(file);

			int hasRead = 0;
			byte[] buffer = new byte[1024];
			nManager.notify(0, notifi_true);
			while ((hasRead = input.read(buffer)) != -1) {
				out.write(buffer, 0, hasRead);
				currentSize = file.length();
			}
			out.close();
			input.close();
			// With no Content-Length, myTask never computes a percentage, so len stays 0 until it
			// is set here. The next tick then reports completion.
			if (maxSize <= 0) {
				len = 100;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Stops the progress ticks and removes the notification. Toast needs a Looper on this
			// worker thread, and loop() does not return while that looper runs.
			timer.cancel();
			timer = null;
			nManager.cancel(0);
			Looper.prepare();
			Toast.makeText(this, getString(R.string.service_no_action), Toast.LENGTH_SHORT).show();
			Looper.loop();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("JIGUANG-JMLink", "onDestroy: >>");
		if (notifi_true != null) {
			nManager.notify(0, notifi_true);
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * Starts the timer before downloading, so the first tick is immediate, and resets len to 0 for
	 * the new download.
	 */
	class DownloadThread extends Thread {
		@Override
		public void run() {
			super.run();
			timer = new Timer();
			timer.schedule(new myTask(), 0, 1000);
			len = 0;
			try {
				startDownload();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * The percentage is truncated toward zero, so 512000 of 1024000 bytes gives 50. At 100 the
	 * progress message is sent before message 1, so the bar shows 100% before the installer opens.
	 */
	class myTask extends TimerTask {
		@Override
		public void run() {
			Message message = new Message();
			if (maxSize > 0) {
				len = (int) ((double) currentSize / (double) maxSize * 100);
				if (len < 0 ) {
					timer.cancel();
					handler.sendEmptyMessage(1);
				}
			}
			message.what = 0;
			message.obj = len;
			handler.sendMessage(message);
			if (len == 100) {
				timer.cancel();
				handler.sendEmptyMessage(1);
			}
		}
	}
}
