/*
 * Builds and shows a custom alert dialog from one shared layout, alert_dialog_common_layout. The
 * static Builder collects title, message, buttons, list items, edit mode, a custom view and
 * styling. Its create() method inflates the layout, hides the parts that have no value, connects
 * the click listeners and sizes the window. The body shows exactly one kind of content, in this
 * order of priority: a list adapter, then an edit field, then a message, then a custom view. The
 * dialog itself appears only over an Activity that is not finishing. When the back-key flag is
 * false, the back key finishes that Activity instead of cancelling the dialog.
 */
package com.garsario.mainapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsario.mainapp.R;

public class XAlertDialog extends Dialog implements DialogInterface {
	// 为false时按返回键关闭所在Activity
	private boolean mBCanBack = true;
	private int pressBackKeyTimer = 0;
	/**
	 * Kept so that show() and onBackPressed() can treat the context as an Activity.
	 */
	private Context context;

	public XAlertDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public XAlertDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Any detach from the window leads to dismiss(), so the dialog is closed whenever its
		// window goes away.
		dismiss();
	}

	@Override
	public void show() {
		// For a context that is not an Activity, such as an application context, the call silently
		// does nothing; it also does nothing while the Activity is finishing.
		if (!(context instanceof Activity))
			return;
		Activity a = (Activity) context;
		if (null != a && !a.isFinishing()) {
			 super.show();

		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * Returns null for any value other than BUTTON_POSITIVE or BUTTON_NEGATIVE. Otherwise it finds
	 * the button in the dialog's content, so it works only after create() has installed the
	 * layout.
	 */
	public Button getButton(int whichButton) {
		Button button = null;
		switch (whichButton) {
		case DialogInterface.BUTTON_POSITIVE:
			button = (Button) findViewById(R.id.positiveButton);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			button = (Button) findViewById(R.id.negativeButton);
			break;
		}
		return button;
	}

	public EditText getEditText() {
		// The field is shown only when the Builder was in edit mode; in other cases it is still
		// returned, but it is hidden.
		return (EditText) findViewById(R.id.editText);
	}

	public void setMessage(int msgId) {
		this.setMessage(getContext().getString(msgId));
	}

	/**
	 * Looks up the message view in the installed content, so it needs a dialog made by create().
	 */
	public void setMessage(CharSequence msg) {
		((TextView) findViewById(R.id.message)).setText(msg);
	}

	public boolean ismBCanBack() {
		return mBCanBack;
	}

	public void setmBCanBack(boolean mBCanBack) {
		this.mBCanBack = mBCanBack;
	}

	@Override
	public void onBackPressed() {
		// When the flag is false, the Activity is finished and the dialog is not cancelled first;
		// the cast assumes the context is an Activity.
		if (mBCanBack)
			super.onBackPressed();
		else {
			((Activity)context).finish();
		}
	}

	/**
	 * The simple builder class for creating Alert dialog.
	 * 
	 */
	public static class Builder {
		/**
		 * When null, create() hides the title row and the list of buttons alone decides the body
		 * background.
		 */
		private String title;
		private String message;
		/**
		 * A value of -1 means unset. create() applies colours only when they are not -1, and sizes
		 * only when they are greater than zero.
		 */
		private int titleColor = -1;
		/**
		 * Opaque white, 0xFFFFFFFF, equals -1 as an int, so that colour reads as unset and is not
		 * applied.
		 */
		private int messageColor = -1;
		private int titleSize = -1;
		private int msgSize = -1;
		private String positiveButtonText;
		private String negativeButtonText;
		private String hintText;
		private Context context;
		private OnClickListener positiveButtonClickListener;
		private OnClickListener negativeButtonClickListener;
		private OnClickListener onItemClickListener;
		private View contentView;
		private BaseAdapter itemAdapter;
		private CharSequence[] items;
		private EditText editText;
		private Drawable drawableLeft;
		private boolean mBCanBack = true;
		/**
		 * True left-aligns the message text and false centres it; create() reads it once.
		 */
		public boolean bLeft = false;
		/**
		 * Set only by create() in list mode, as the item count times the measured height of the
		 * first item.
		 */
		private int listHeight;
		/**
		 * Applies to the negative button and to list items only. The positive button's click never
		 * dismisses the dialog, so its listener must dismiss it itself.
		 */
		private boolean isAutoDismiss = true;
		private boolean editMode = false;
		private boolean isShowCloseBtn = false;

		public void SetDialogCanBack(boolean mCanBack) {
			// Same effect as setmBCanBack(); create() copies the value into the dialog it builds.
			setmBCanBack(mCanBack);
		}

		public boolean ismBCanBack() {
			return mBCanBack;
		}

		public void setmBCanBack(boolean mBCanBack) {
			this.mBCanBack = mBCanBack;
		}

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from String
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * 设置居左显示
		 * 
		 */
		public Builder setShowMode(boolean mode) {
			// Applies only to the message view; the edit field, the list and a custom view are not
			// affected.
			bLeft = mode;
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 * 
		 * @param title
		 * @return
		 */
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 * 
		 * @param title
		 * @return
		 */

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * 设置标题字体颜色
		 * 
		 */
		public Builder setTitleColor(int color) {
			this.titleColor = color;
			return this;
		}

		/**
		 * 设置文字字体颜色
		 * 
		 */
		public Builder setMessageColor(int color) {
			this.messageColor = color;
			return this;
		}

		/**
		 * 设置标题大小
		 * 
		 */
		public Builder setTitleSize(int size) {
			// Passed to TextView.setTextSize(float), which treats the value as scaled pixels; zero
			// or a negative value leaves the layout's size unchanged.
			this.titleSize = size;
			return this;
		}

		/**
		 * 设置消息大小
		 * 
		 */
		public Builder setMsgSize(int size) {
			this.msgSize = size;
			return this;
		}

		/**
		 * Set the Dialog content view
		 * 
		 * @param v
		 * @return
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setEditMode() {
			// Ignored by create() when an item adapter is also set, because the list takes
			// priority.
			this.editMode = true;
			return this;
		}

		public Builder setEditMode(String hint) {
			this.editMode = true;
			// A null or empty hint is skipped in create(), so the field keeps whatever hint the
			// layout gives it.
			this.hintText = hint;
			return this;
		}

		/**
		 * 点击按钮后自动消失
		 * 
		 * @return
		 */
		public boolean isAutoDismiss() {
			return isAutoDismiss;
		}

		/**
		 * 点击按钮后自动消失
		 * 
		 * @param autoDismiss
		 * @return
		 */
		public Builder setAutoDismiss(boolean autoDismiss) {
			this.isAutoDismiss = autoDismiss;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 * @param listener
		 * @return
		 */
		public Builder setPositiveButton(int positiveButtonText,
				OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the positive button text and it's listener
		 * 
		 * @param positiveButtonText
		 * @param listener
		 * @return
		 */
		public Builder setPositiveButton(String positiveButtonText,
				OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 * 
		 * @param negativeButtonText
		 * @param listener
		 * @return
		 */
		public Builder setNegativeButton(int negativeButtonText,
				OnClickListener listener) {
			this.negativeButtonText = (String) context
					.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * 带关闭按钮
		 * 
		 * @return
		 */
		public Builder showCloseBtn() {
			// The close button dismisses the dialog directly, whatever isAutoDismiss says, and
			// calls no listener.
			isShowCloseBtn = true;
			return this;
		}

		/**
		 * 设置最左边的图片
		 * 
		 */
		public Builder setLeftDrawable(int imgId) {
			drawableLeft = context.getResources().getDrawable(imgId);
			return this;
		}

		/**
		 * Set the negative button text and it's listener
		 * 
		 * @param negativeButtonText
		 * @param listener
		 * @return
		 */
		public Builder setNegativeButton(String negativeButtonText,
				OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the list items
		 * 
		 * @param adapter
		 * @param listener
		 * @return
		 */
		public Builder setItems(BaseAdapter adapter, OnClickListener listener) {
			itemAdapter = adapter;
			// The listener receives the clicked position as its second argument, in place of a
			// button constant.
			onItemClickListener = listener;
			return this;
		}

		/**
		 * Create the Alert with custom style.
		 * 
		 * @return
		 */
		public XAlertDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final XAlertDialog dialog = new XAlertDialog(context,
					R.style.transparentDialogStyle);
			View layout = inflater
					.inflate(R.layout.alert_dialog_common_layout, null);
			// Android requires window features to be requested before any content is added, so
			// this call must come before addContentView.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			// 设置居左显示
			if (bLeft) {
				((TextView) layout.findViewById(R.id.message)).setGravity(Gravity.LEFT);
			} else {
				((TextView) layout.findViewById(R.id.message)).setGravity(Gravity.CENTER);
			}
			// The title divider ends up hidden in both branches, whether or not a title is set.
			if (title == null) {
				layout.findViewById(R.id.titleLayout).setVisibility(View.GONE);
				layout.findViewById(R.id.titleDriver).setVisibility(View.GONE);
			} else {
				TextView titleTxv = (TextView) layout.findViewById(R.id.title);
				titleTxv.setText(title);
				// 设置普通标题字体颜色
				if (titleColor != -1) {
					titleTxv.setTextColor(titleColor);
				}
				// 设置标题文字大小
				if (titleSize > 0) {
					titleTxv.setTextSize(titleSize);
				}
				layout.findViewById(R.id.titleLayout).setVisibility(
						View.VISIBLE);
				layout.findViewById(R.id.titleDriver).setVisibility(View.GONE);
			}
			// 显示关闭按钮
			if (isShowCloseBtn) {
				layout.findViewById(R.id.dialogCloseBtn).setVisibility(View.VISIBLE);
				layout.findViewById(R.id.dialogCloseBtn).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			} else {
				layout.findViewById(R.id.dialogCloseBtn).setVisibility(View.GONE);
			}
			// 根据有无标题和按钮设置内容区背景
			if ((title == null && (positiveButtonText != null || negativeButtonText != null))) {
				layout.findViewById(R.id.content).setBackgroundResource(R.drawable.dialog_content_notitle_bg);
			} else if (title == null && (positiveButtonText == null && negativeButtonText == null)) {
				layout.findViewById(R.id.content).setBackgroundResource(R.drawable.dialog_content_notitle_nobutton_bg);
			} else if (title != null && (positiveButtonText == null && negativeButtonText == null)) {
				layout.findViewById(R.id.content).setBackgroundResource(R.drawable.dialog_content_bg);
			}
			// set the buttons
			if (positiveButtonText == null && negativeButtonText == null) {
				Button btn = (Button) layout.findViewById(R.id.negativeButton);
				layout.findViewById(R.id.driver).setVisibility(View.GONE);
				btn.setVisibility(View.GONE);
				btn = (Button) layout.findViewById(R.id.positiveButton);
				btn.setVisibility(View.GONE);

				// 按钮的分割线
				layout.findViewById(R.id.sepLine).setVisibility(View.GONE);
				RelativeLayout sc = (RelativeLayout) layout.findViewById(R.id.content);
				sc.setPadding(0, 5, 0, 5);
			} else if (TextUtils.isEmpty(positiveButtonText)
					&& !TextUtils.isEmpty(negativeButtonText)) {
				Button btn = (Button) layout.findViewById(R.id.negativeButton);
				layout.findViewById(R.id.driver).setVisibility(View.GONE);
				btn.setVisibility(View.VISIBLE);
				btn.setText(negativeButtonText);
				// A single negative button takes the one-button background and hides the positive
				// button.
				btn.setBackgroundResource(R.drawable.dialog_one_btn_bg);
				if (negativeButtonClickListener != null) {
					btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Dismissal comes before the listener call, so the listener always
							// sees a dismissed dialog when auto-dismiss is on.
							if (isAutoDismiss && dialog != null
									&& dialog.isShowing()) {
								dialog.dismiss();
							}
							negativeButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
				btn = (Button) layout.findViewById(R.id.positiveButton);
				btn.setVisibility(View.GONE);
			} else if (!TextUtils.isEmpty(positiveButtonText)
					&& TextUtils.isEmpty(negativeButtonText)) {
				Button btn = (Button) layout.findViewById(R.id.positiveButton);
				btn.setVisibility(View.VISIBLE);
				layout.findViewById(R.id.driver).setVisibility(View.GONE);
				btn.setText(positiveButtonText);
				// The positive button's listener is called without dismissing, unlike the negative
				// button.
				btn.setBackgroundResource(R.drawable.dialog_bottom_btn_bg);
				if (positiveButtonClickListener != null) {
					btn.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
				btn = (Button) layout.findViewById(R.id.negativeButton);
				btn.setVisibility(View.GONE);

			} else {
				Button btn = (Button) layout.findViewById(R.id.positiveButton);
				btn.setVisibility(View.VISIBLE);
				// With both buttons, the divider between them is shown and each button keeps the
				// layout's own background.
				layout.findViewById(R.id.driver).setVisibility(View.VISIBLE);
				btn.setText(positiveButtonText);
				if (positiveButtonClickListener != null) {
					btn.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}

				btn = (Button) layout.findViewById(R.id.negativeButton);
				btn.setVisibility(View.VISIBLE);
				btn.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (isAutoDismiss && dialog != null
									&& dialog.isShowing()) {
								dialog.dismiss();
							}
							negativeButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}

			}
			// set the content
			if (itemAdapter != null) {

				layout.findViewById(R.id.scrollView)
						.setVisibility(View.GONE);
				ListView lv = (ListView) layout.findViewById(R.id.items);
				lv.setVisibility(View.VISIBLE);
				lv.setAdapter(itemAdapter);

				// 测量第一项的高度，估算列表总高度
				View view = itemAdapter.getView(0, null, lv);
				view.measure(View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
						.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

				// For example, 9 items of 120 px give 1080. On a screen 1920 px tall, half the
				// height is 960, so the window height is capped at 960; with 8 items, 960 is not
				// greater and the height is left alone.
				listHeight = itemAdapter.getCount() * view.getMeasuredHeight();
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (isAutoDismiss && dialog != null
								&& dialog.isShowing()) {
							dialog.dismiss();
						}
						if (onItemClickListener != null) {
							onItemClickListener.onClick(dialog, position);
						}
					}
				});
			} else if (editMode) {
				// 用editText替换message
				((TextView) layout.findViewById(R.id.message))
						.setVisibility(View.GONE);
				// Kept in the Builder so that getEditText() and getHintEditText() can read the
				// field after create().
				editText = ((EditText) layout.findViewById(R.id.editText));
				editText.setVisibility(View.VISIBLE);
				// 设置提示文字
				if (!TextUtils.isEmpty(hintText)) {
					editText.setHint(hintText);
				}
				RelativeLayout sc = (RelativeLayout) layout
						.findViewById(R.id.content);
				// Gives 30 pixels of top and bottom padding around the edit field, in raw pixels.
				sc.setPadding(0, 30, 0, 30);
				
			}else if (message != null) {
				TextView messageTxv = (TextView) layout.findViewById(R.id.message);
				messageTxv.setText(message);
				// 设置消息大小
				if (msgSize > 0) {
					messageTxv.setTextSize(msgSize);
				}
				// 设置消息颜色
				if (messageColor != -1) {
					messageTxv.setTextColor(messageColor);
				}
				// 设置drawableleft
				if (drawableLeft != null) {
					// setCompoundDrawables() draws with the drawable's current bounds, so the
					// bounds are set first from its minimum size.
					drawableLeft.setBounds(0, 0,
							drawableLeft.getMinimumWidth(),
							drawableLeft.getMinimumHeight());
					messageTxv.setCompoundDrawables(drawableLeft, null, null,
							null);
				}
				layout.findViewById(R.id.scrollView)
						.setVisibility(View.VISIBLE);
			} else if (contentView != null) {
				// if no message set
				// add the contentView to the dialog body
				((RelativeLayout) layout.findViewById(R.id.content))
						.removeAllViews();
				((RelativeLayout) layout.findViewById(R.id.content))
						.addView(
								contentView,
								new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT,
										ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			
			// 动态设置显示的高度与宽度
			try {
				DisplayMetrics dm = context.getResources().getDisplayMetrics();
				Window dialogWindow = dialog.getWindow();
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				lp.x = 0;
				lp.y = 0;
				lp.width = (int) (dm.widthPixels * 0.85);
				if (listHeight > dm.heightPixels * 0.5) {
					lp.height = (int) (dm.heightPixels * 0.5);
				}
				lp.gravity = Gravity.CENTER;
				dialog.getWindow().setAttributes(lp);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Sets the same layout again as the only content; the window size from above stays in
			// effect.
			dialog.setContentView(layout);
			dialog.setmBCanBack(mBCanBack);
			// Touching outside never cancels the dialog; only the buttons, the close button, list
			// items or the back key end it.
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}

		public String getEditText() {
			// Works only after create() has run in edit mode without an adapter. In any other case
			// the field is null and the call throws NullPointerException.
			return editText.getText().toString();
		}

		public String getHintEditText() {
			// Needs the same editText as getEditText() and also a hint on the field; getHint()
			// returns null when there is none.
			return editText.getHint().toString();
		}
	}

}
