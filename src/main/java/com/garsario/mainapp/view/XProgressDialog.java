/*
 * Shows a loading dialog with a rotating image and an optional message, or a caller-supplied view.
 * It cancels itself after a timeout. show() builds the content and sizes it, then shows the dialog
 * if its Activity is not finishing, and starts a single-thread scheduler. After timeout seconds
 * that scheduler cancels the dialog on the UI thread and tells the listener. dismiss() and
 * cancel() stop the timer first, which reports false to the listener and shuts down the executor,
 * so the next show() creates a new one. Every constructor casts the context to Activity.
 */
package com.garsario.mainapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.interfaces.ProgressDialogTimeOutListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** 
 *带有进度条的对话框，当你需要等待某项请求或进行某个耗时操作时可使用。
 *<p>
 *存在默认loading动画，也可自定义loading动画。同时可自定义loading动画的大小。
 *
 */
public class XProgressDialog extends Dialog {
	
	// 动画控制
	private AnimationDrawable progressDialogAnim;
	/**
	 * A Context that is not an Activity fails with ClassCastException in the constructor.
	 */
	private Activity context;
	// 动画文字
	private String strMessage;
	// 超时时间，单位秒
	public int  timeout = 30;
	private ScheduledExecutorService executors;
	private ScheduledFuture future;
	private ProgressDialogTimeOutListener listener;
	/**
	 * Both values left at MATCH_PARENT select the transparent background; changing both selects
	 * the boxed background with no dimming.
	 */
	private int width = ViewGroup.LayoutParams.MATCH_PARENT;
	private int heigth = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean isCircle = true;
    private boolean isDefault = true;
    private View rootView;

	private Animation anim;

	/** 使用默认主题
	 * @param context
	 **/
	public XProgressDialog(Context context){
		this(context, R.style.progressDialogCustom);
		this.context = (Activity)context;
		init(context);
	}

	private void init(Context context){
		anim = AnimationUtils.loadAnimation(context, R.anim.public_rotate_anim); // 加载动画文件
	}

	public XProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context=(Activity) context;
		init(context);
	}

	public void setOnProgressDialogTimeOutListener(ProgressDialogTimeOutListener listener) {
		this.listener = listener;
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}
	
	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}
	
	private void showDialog () {
		if (null != context && !context.isFinishing()) {
			super.show();
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/** 是否显示圆形loading动画 **/
	public void setIsCircle(boolean isCircle){
		this.isCircle = isCircle;
	}

	/** 自定义包裹的视图组 **/
	public void setView(View v){
		// A custom view turns off the default handling: the message and background are not
		// applied, and only the dimming is removed.
		this.rootView = v;
		isDefault = false;
	}

	/** 设置窗口大小 **/
	public void setWindowSize(int w , int h){
		this.width = w;
		this.heigth = h;
	}

	@Override
	public void show() {
		if (null == context) {
			return;
		}
		show(context);
	}
	
	private void show (Context context) {
		// Content has to be set before the findViewById calls below can find anything. The same
		// rootView is reused on each show().
		Window window = getWindow();
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;

		if (rootView == null){
			rootView = LayoutInflater.from(context).inflate(R.layout.progress_dialog_view, null);
		}
		setContentView(rootView);

		ImageView progressDialogImg = (ImageView) findViewById(R.id.progressDialogImg);
		RelativeLayout mRootLayout = (RelativeLayout) findViewById(R.id.mProgressDialogRL);

		// 没有圆形loading动画，将其隐藏
		if (!isCircle && null != progressDialogImg){
			progressDialogImg.setVisibility(View.GONE);
		}

		if (isDefault){
			// 当window的宽和高都不是默认值时，使用自定义的背景资源。
			if (width != ViewGroup.LayoutParams.MATCH_PARENT && heigth !=
					ViewGroup.LayoutParams.MATCH_PARENT) {
				mRootLayout.setBackgroundDrawable(context
						.getResources().getDrawable(R.drawable.item_delete_dialog_shape));
				window.setDimAmount(0);// 去掉Dialog的背景半透明色
			}else{
				// 背景透明
				mRootLayout.setBackgroundDrawable(context
						.getResources().getDrawable(R.color.transparent));
			}
			TextView msgTxv = (TextView) findViewById(R.id.msgTxv);
			if (!TextUtils.isEmpty(strMessage)){
				msgTxv.setVisibility(View.VISIBLE);
				msgTxv.setText(strMessage.toString());
			}else{
				msgTxv.setVisibility(View.GONE);
			}
		}else{
			window.setDimAmount(0);// 去掉Dialog的背景半透明色
		}

		// setContentView(View) gives the view MATCH_PARENT layout params, so getLayoutParams() is
		// not null here.
		rootView.getLayoutParams().width = width;
		rootView.getLayoutParams().height = heigth ;

		// 显示对话框
		if (!(context instanceof  Activity) || !((Activity) context).isFinishing()){
			try {
				showDialog();
				// Each show schedules a new timeout; the future field holds only the latest one.
				startTimer(XProgressDialog.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置超时时间。
	 * 
	 */
	public void setTimeout(int dialogTimeout) {
		this.timeout = dialogTimeout;
	}

	/**
	 * 启动计时器
	 * 
	 * @param dialog
	 */
	private void startTimer(final XProgressDialog dialog) {
		// Created again after stopTimer() has shut the executor down and cleared it.
		if (null == executors) {
			executors = Executors.newSingleThreadScheduledExecutor();
		}
		future = executors.schedule(new Runnable() {
			@Override
			public void run() {
				// Fires on the scheduler thread and hands off to the UI thread. cancel() goes through
				// stopTimer(), so on timeout the listener receives onTimeOut(false) first, then onTimeOut(true).
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.cancel();
						if (listener != null) {
							listener.onTimeOut(true);
						}
					}
				});
			}
		}, timeout, TimeUnit.SECONDS);
	}

	/**
	 * 结束计时器
	 * 
	 * @param dialog
	 */
	private void stopTimer(XProgressDialog dialog) {
		// Runs only while a live executor exists, so a second dismiss or cancel does not call
		// onTimeOut(false) again.
		if (executors!=null&&!executors.isShutdown()&&!executors.isTerminated()) {
			if (null != executors && !executors.isShutdown()) {
				if (null != future) {
					future.cancel(true);
				}
				if (null != listener) {
					listener.onTimeOut(false);
				}

				executors.shutdown();
				executors = null;
			}
		}
	}
	
	@Override
	public void onAttachedToWindow() {
		ImageView iv = (ImageView) findViewById(R.id.progressDialogImg);
		if (null != iv) {
			// The cast assumes the image's background is an AnimationDrawable, as in the default
			// layout.
			progressDialogAnim = (AnimationDrawable) iv.getBackground();
			progressDialogAnim.start();
		}
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ImageView iv = (ImageView) findViewById(R.id.progressDialogImg);
		if (null != iv) {
			progressDialogAnim = (AnimationDrawable) iv.getBackground();
			progressDialogAnim.stop();
		}
		// Dismissing on detach also stops the timer, so no timeout fires after the window is gone.
		this.dismiss();
	}
	
	public void setMessage(CharSequence message) {
		// Stored only; show() applies it and only for the default view, so it must be set before
		// show().
		strMessage = message.toString();
	}
	
	public void setMessage(int message) {
		strMessage = "" + context.getString(message);
	}
	
	@Override
	public void dismiss() {
		// The timer is stopped even while the Activity is finishing; only the dialog's own dismiss
		// is skipped then.
		stopTimer(this);
		if(null != context && !context.isFinishing()){
			super.dismiss();
		}
	}
	
	@Override
	public void cancel () {
		stopTimer(this);
		if(null != context && !context.isFinishing()){
			super.cancel();
		}
	}
}
