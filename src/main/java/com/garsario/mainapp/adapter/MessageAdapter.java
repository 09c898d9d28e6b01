/*
 * Binds MessageListBean records to RecyclerView rows that show a title, indented content, send
 * time, an unread marker, a collection icon, a share icon and a marker for rows that open
 * something. onBindViewHolder wires every row's handlers. The public isSelect flag switches on a
 * selection mode that shows a checkbox area, turns off swiping and caps selections at 100. The
 * collection icon runs a stored-token login, a confirmation dialog and a FeolApi call; tapping the
 * row body opens a screen chosen by message type; the share icon opens a OnekeyShare panel. Row
 * state lives in the shared list, and the host learns positions through three listener interfaces
 * it must set first.
 */
package com.garsario.mainapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.activity.MsgContentActivity;
import com.garsario.mainapp.activity.WebActivity;
import com.garsario.mainapp.entity.FeolApiNewBase;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MessageListBean;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.view.SwipeMenuLayout.SwipeMenuLayout;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * Every handler indexes this list with the position captured at bind time. Changes made
     * through addAll or clear call notifyDataSetChanged, so all rows are rebound and get handlers
     * with current positions.
     */
    public List<MessageListBean> list = new ArrayList<>();
    private String TAG = "MessageAdapter";
    private Context context;
    /**
     * Told the position only after a collection is removed successfully; adding a collection does
     * not call it.
     */
    private OnItemClickListener listener;
    /**
     * Told the position when the swipe menu's delete view is tapped; the adapter itself removes
     * nothing.
     */
    private OnDeletClickListener deletClickListener;
    /**
     * Told the position after every click on a checkbox or its area, once that item's select flag
     * has been updated.
     */
    private OnViewClickListener listeners;
    /**
     * User id taken from stored member info after each successful login, as a string. Both the
     * collection confirm handler and the Url row click read it from here.
     */
    private String mId = "";
    /**
     * Read only while binding, so after changing it the host must rebind, for example with
     * notifyDataSetChanged, before rows show or hide their selection area.
     */
    public boolean isSelect = false;
    private XToast xToast;//自定义吐司工具箱
    /**
     * Set only by the Activity constructor. The network callbacks post UI work through it, and row
     * clicks start screens with it.
     */
    private Activity activity;

    /**
     * Uses the same object as context and activity; the list starts empty and is filled through
     * addAll.
     */
    public MessageAdapter(Activity activity) {
        this.activity = activity;
        this.context = activity;
        xToast = new XToast(this.activity);
    }

    /**
     * Adopts the caller's list object itself, so addAll and clear later change that same list.
     * This constructor does not set activity.
     */
    public MessageAdapter(Context context, List<MessageListBean> list) {
        this.context = context;
        this.list = list;
        xToast = new XToast(this.context);
    }

    /**
     * Appends in order and rebinds every row, so all handlers pick up fresh positions.
     */
    public void addAll(List<MessageListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place; with the second constructor, the caller's list is emptied
     * too.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attach because RecyclerView adds the row to the parent itself; the
        // parent is still used to resolve layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_msgs_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.msgDate = (TextView) view.findViewById(R.id.msgDate);//日期
        viewHolder.msgCollectionImg = (ImageView) view.findViewById(R.id.msgCollectionImg);//收藏标记
        viewHolder.msgShareImg = (ImageView) view.findViewById(R.id.msgShareImg);//分享标记
        viewHolder.msgTitle = (TextView) view.findViewById(R.id.msgTitle);//标题
        viewHolder.msgContent = (TextView) view.findViewById(R.id.msgContent);//内容
        viewHolder.msgCanClickTips = (TextView) view.findViewById(R.id.msgCanClickTips);//可点击标记
        viewHolder.msgNotReadTips = (TextView) view.findViewById(R.id.msgNotReadTips);//未读标记
        viewHolder.cb_all = view.findViewById(R.id.cb_all);
        viewHolder.msg_swip_delet = view.findViewById(R.id.msg_swip_delet);
        viewHolder.rn_checke = view.findViewById(R.id.rn_checke);
        viewHolder.msg_swipe = view.findViewById(R.id.msg_swipe);
        viewHolder.msg_liner = view.findViewById(R.id.msg_liner);
        return viewHolder;
    }

    /**
     * Name of the share channel picked last. showShare's customize callback writes it, and
     * onComplete logs it later, so it holds whichever platform was chosen most recently.
     */
    String activechannel = "";

    /**
     * Runs on every bind. Each view state is reset from the item and new listeners replace the
     * ones from the row's previous use; the position captured here is the one every handler uses
     * later.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, @SuppressLint("RecyclerView") int postion) {
        // Selection mode and swiping exclude each other, so the swipe delete menu cannot be opened
        // while items are being ticked.
        if (isSelect) {//刚进来默认非勾选模式
            viewHolder.rn_checke.setVisibility(View.VISIBLE);
            viewHolder.msg_swipe.setSwipeEnable(false);//禁用滑动
        } else {
            viewHolder.rn_checke.setVisibility(View.GONE);
            viewHolder.msg_swipe.setSwipeEnable(true);//启动滑动
        }

        //全选勾选状态
        if (list.get(postion).isSelect()) {
            viewHolder.cb_all.setChecked(true);
        } else {
            viewHolder.cb_all.setChecked(false);
        }

        if (list.get(postion).isSelect()) {
            viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_3);
        } else {
            viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_2);
        }

        viewHolder.cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: " + viewHolder.cb_all.isChecked());
                // Counts the selected items in the whole list before changing this one. With 100
                // already selected a new check is undone and a toast is shown. Example: with 99
                // selected the check is kept and the count becomes 100; the next check finds i =
                // 100 and is refused.
                int i = 0;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isSelect()) {
                        i = i + 1;
                    }
                }
                // The CheckBox has already toggled itself by the time onClick runs, so isChecked
                // gives the new state the user asked for.
                if (viewHolder.cb_all.isChecked()) {
                    if (i < 100) {
                        list.get(postion).setSelect(true);
                        viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_3);
                    } else {
                        viewHolder.cb_all.setChecked(false);
                        viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_2);
                        xToast.initToast("最大可操作条数为100条", 0);
                    }
                } else {
                    list.get(postion).setSelect(false);
                    viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_3);
                }
                // Rebinds all rows so each background and checkbox is applied again from its flag;
                // then the host is told which position changed.
                notifyDataSetChanged();
                listeners.onClick(postion);
            }
        });
        //全选勾选状态
        viewHolder.rn_checke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the area has no checkbox toggle of its own, so it reads the checkbox's
                // current state and does the opposite. The same 100-item limit applies.
                int i = 0;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isSelect()) {
                        i = i + 1;
                    }
                }
                if (!viewHolder.cb_all.isChecked()) {
                    if (i < 100) {
                        list.get(postion).setSelect(true);
                        viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_3);
                    } else {
                        viewHolder.cb_all.setChecked(false);
                        viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_2);
                        xToast.initToast("最大可操作条数为100条", 0);
                    }
                } else {
                    list.get(postion).setSelect(false);
                    // Clearing the selection here also restores the unselected background.
                    viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_2);
                }
                notifyDataSetChanged();
                listeners.onClick(postion);
            }
        });

        //删除窗口
        viewHolder.msg_swip_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the position; removing the item and refreshing are left to the
                // host.
                deletClickListener.onClick(postion);
            }
        });

        //收不收藏标记！
        if (list.get(postion) != null) {
            if (list.get(postion).isMsgIsImportant()) {
                viewHolder.msgCollectionImg.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_collection_on_icon));
            } else {
                viewHolder.msgCollectionImg.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_collection_off_icon));
            }
        }
        viewHolder.msgCollectionImg.setOnClickListener(new View.OnClickListener() {//收藏消息
            @Override
            public void onClick(View v) {
                // Asks whether to remove the collection when the message is already important, and
                // whether to add it otherwise.
                String msgCollectionTip = "";
                if (list.get(postion).isMsgIsImportant()) {
                    msgCollectionTip = "是否要移除收藏的消息";
                } else {
                    msgCollectionTip = "是否需要收藏这条消息";
                }

                // Without a stored refresh token the user gets a login prompt and nothing else
                // happens. With one, LoginManager logs in first, and the dialog opens only after
                // success and only if stored member info exists.
                String refreshToken = KVUtils.get().getString("refreshtoken");
                if (!TextUtils.isEmpty(refreshToken)) {//免登录收藏
                    String finalMsgCollectionTip = msgCollectionTip;
                    LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                        @Override
                        public void onFailure(int code, String message, String detail, String Path) {
                            Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String s) {
                            String userInfo = KVUtils.get().getString("menber_info");
                            if (!TextUtils.isEmpty(userInfo)) {
                                LoginUserInfo bean = LoginUserInfo.fromJson(userInfo);
                                // Sets mId from the freshly stored member info before the dialog
                                // opens, so the confirm handler sends the current user's id.
                                mId = "" + bean.getData().getUserId();

                                XAlertDialog.Builder builder = new XAlertDialog.Builder(context);
                                builder.setMessage(finalMsgCollectionTip);
                                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The flag is read again at confirm time. Code "4" is sent
                                        // when the message is important, and its success clears
                                        // the flag and calls listener. Code "3" is sent otherwise,
                                        // and its success sets the flag.
                                        if (list.get(postion).isMsgIsImportant()) {
                                            FeolApi.operateMessage(list.get(postion).getMsgId(), mId + "", "4", new HttpCallback<FeolApiNewBase>() {

                                                @Override
                                                public void onFailure(Exception error, String msg) {
                                                    // Result handling goes through runOnUiThread, so
                                                    // toasts and view changes run on the main thread
                                                    // whichever thread delivers the callback.
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            xToast.initToast("操作失败,请稍后再试", 0);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onSuccess(FeolApiNewBase callBack) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            xToast.initToast("取消收藏成功", 0);
                                                            // Changes the bound icon right away; the
                                                            // notifyDataSetChanged below then rebinds every row
                                                            // from the updated flag.
                                                            viewHolder.msgCollectionImg.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_collection_off_icon));
                                                            list.get(postion).setMsgIsImportant(false);
                                                            listener.onClick(postion);
                                                            notifyDataSetChanged();
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            FeolApi.operateMessage(list.get(postion).getMsgId(), mId + "", "3", new HttpCallback<FeolApiNewBase>() {
                                                @Override
                                                public void onFailure(Exception error, String msg) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            xToast.initToast("操作失败,请稍后再试", 0);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onSuccess(FeolApiNewBase callBack) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            xToast.initToast("添加收藏成功", 0);
                                                            viewHolder.msgCollectionImg.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_collection_on_icon));
                                                            list.get(postion).setMsgIsImportant(true);
                                                            notifyDataSetChanged();
                                                        }
                                                    });
                                                }
                                            });
                                        }

                                        // Closes the dialog as soon as the request has started,
                                        // without waiting for the result; the toast reports the
                                        // outcome later.
                                        dialog.dismiss();
                                    }
                                });
                                builder.setmBCanBack(true);
                                builder.create().show();
                            }
                        }
                    });

                } else {
                    Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The unread marker follows the item flag on every bind, so a recycled row never shows the
        // previous item's marker.
        if (list.get(postion).isMsgIsUnRead()) {//未读
            viewHolder.msgNotReadTips.setVisibility(View.VISIBLE);
        } else {//已读
            viewHolder.msgNotReadTips.setVisibility(View.GONE);
        }

        //是否有图片可以分享
        if (list.get(postion) != null) {
            if (list.get(postion).getExtraMsg() != null) {
                if (list.get(postion).getExtraMsg().getMsgParam() != null) {
                    if (list.get(postion).getExtraMsg().getMsgParam().getMsgPostImage() != null) {
                        viewHolder.msgShareImg.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.msgShareImg.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.msgShareImg.setVisibility(View.GONE);
                }
            } else {
                viewHolder.msgShareImg.setVisibility(View.GONE);
            }
        } else {
            viewHolder.msgShareImg.setVisibility(View.GONE);
        }
        viewHolder.msgShareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the image and title at click time from the list, not from values captured
                // at bind time.
                showShare(list.get(postion).getExtraMsg().getMsgParam().getMsgPostImage(), list.get(postion).getMsgTitle());
            }
        });
        //消息标题与内容
        if (list.get(postion) != null) {
            viewHolder.msgTitle.setText(list.get(postion).getMsgTitle());

            // 前两个透明字符用作首行缩进
            SpannableStringBuilder builder = new SpannableStringBuilder("缩进"+list.get(postion).getMsgContent());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            builder.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            viewHolder.msgContent.setText(builder);
            viewHolder.msgDate.setText(list.get(postion).getMsgSendTime());

            //给可点击文章标记
            if (list.get(postion) != null) {
                // Marks rows that open something when tapped. MmsSimulator, Url and RichText are
                // marked every time; PlainText is marked only when its article id parses to a
                // number above zero.
                switch (list.get(postion).getMsgType()) {
                    case "MmsSimulator":
                    case "Url":
                    case "RichText":
                        viewHolder.msgCanClickTips.setVisibility(View.VISIBLE);
                        break;
                    case "PlainText":
                        if (list.get(postion).getExtraMsg() != null && list.get(postion).getExtraMsg().getMsgParam() != null) {
                            String id = list.get(postion).getExtraMsg().getMsgParam().getArticleid();
                            if (!TextUtils.isEmpty(id)) {
                                // Example: articleid "15" shows the marker and "0" hides it. An
                                // empty id, or a missing extraMsg or msgParam, hides it as well.
                                if (Integer.parseInt(id) > 0) {
                                    viewHolder.msgCanClickTips.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolder.msgCanClickTips.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolder.msgCanClickTips.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.msgCanClickTips.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
            // The row body click picks a target by message type and follows the same PlainText
            // rule as the marker above, so a marked row is one that opens a screen.
            viewHolder.msg_liner.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Stays null for any case that opens nothing at once. The Url case starts its
                    // own screen inside the login callback, so it also leaves this null.
                    Intent i = null;
                    switch (list.get(postion).getMsgType()) {//1富文本 2纯文本 3url 4模拟短信
                        case "RichText":
                            i = new Intent(activity, MsgContentActivity.class);
                            i.putExtra("msgIntentFlag", "RichText");
                            i.putExtra("msgIntentId", list.get(postion).getMsgId());
                            break;
                        case "PlainText":
                            if (list.get(postion).getExtraMsg() != null && list.get(postion).getExtraMsg().getMsgParam() != null) {
                                String id = list.get(postion).getExtraMsg().getMsgParam().getArticleid();
                                if (!TextUtils.isEmpty(id)) {
                                    // The parsed id is passed as an int extra; for example, "15"
                                    // opens the article screen with 15.
                                    int thisAid = Integer.parseInt(id);
                                    if (thisAid > 0) {
                                        Log.e("JIGUANG-JMLink", "MsgAdapter: 从这里唤醒的app");
                                        i = new Intent(activity, ArticleContentActivity.class);
                                        i.putExtra("cn", "消息列表");
                                        i.putExtra("article_serializable_id", thisAid);
                                    } else {
                                        i = null;
                                    }
                                } else {
                                    i = null;
                                }
                            } else {
                                i = null;
                            }
                            break;
                        case "Url":
                            // Url rows keep the link in msgContent. A stored refresh token and a
                            // successful login are both needed before the web screen opens.
                            String token = KVUtils.get().getString("refreshtoken");
                            if (!TextUtils.isEmpty(token)) {//免登录打开链接
                                LoginManager.getInstance().login(1, new HttpCallback1<String>() {
                                    @Override
                                    public void onFailure(int code, String message, String detail, String Path) {
                                        Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onSuccess(String s) {
                                        String userInfo = KVUtils.get().getString("menber_info");
                                        if (!TextUtils.isEmpty(userInfo)) {
                                            LoginUserInfo bean = LoginUserInfo.fromJson(userInfo);
                                            mId = "" + bean.getData().getUserId();

                                            String url = list.get(postion).getMsgContent();
                                            Intent intent = new Intent(activity, WebActivity.class);
                                            intent.putExtra("url", url);
                                            intent.putExtra("title", list.get(postion).getMsgTitle());
                                            // For unread messages an operation with an empty code
                                            // is sent and its result is ignored. The web screen
                                            // opens without waiting, and the local unread flag is
                                            // not changed here.
                                            if (list.get(postion).isMsgIsUnRead()) {
                                                FeolApi.operateMessage(list.get(postion).getMsgId(), mId + "", "", new HttpCallback<FeolApiNewBase>() {

                                                    @Override
                                                    public void onFailure(Exception error, String msg) {

                                                    }

                                                    @Override
                                                    public void onSuccess(FeolApiNewBase callBack) {

                                                    }
                                                });
                                            }
                                            activity.startActivity(intent);
                                        }
                                    }
                                });

                            } else {
                                Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // MmsSimulator opens the same content screen as RichText, with its own
                        // flag string so that screen can tell the two types apart.
                        case "MmsSimulator":
                            i = new Intent(activity, MsgContentActivity.class);
                            i.putExtra("msgIntentFlag", "MmsSimulator");
                            i.putExtra("msgIntentId", list.get(postion).getMsgId());
                            break;
                        default:
                            break;
                    }
                    // Starts a screen only for cases that built an intent; PlainText rows without
                    // a valid article id open nothing.
                    if (i != null) {
                        activity.startActivity(i);
                    }
                }
            });
        }

    }

    /**
     * Builds a one-time OnekeyShare panel for one message. The customize callback runs for
     * whichever platform the user picks, sets that platform's image URL and records the channel.
     */
    private void showShare(String msgPostImage, String title) {
        OnekeyShare oks = new OnekeyShare();
        //在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Each platform gets the same image URL. The three WeChat targets are set to image
                // share type, and Weibo also gets the title as text.
                if (QZone.NAME.equals(platform.getName())) {
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "qq空间";
                }
                if (QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "qq";
                }
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "微信";
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "微信收藏";
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "朋友圈";
                }
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(title);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "微博";
                }
            }
        });

        // This callback only logs. onComplete also logs the channel that the customize callback
        // recorded for this share.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // 回调信息，可以在这里获取详细的分享错误信息
                Log.d("SHARELOGIN", "onError ---->  分享失败"+arg2.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ---->  分享失败"+arg2.getMessage());
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Log.d("SHARELOGIN", "onComplete ---->  分享成功");

                Log.e(TAG, "onComplete: activechannel="+activechannel );

            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                Log.d("SHARELOGIN", "onCancel ---->  分享取消");

            }
        });

        // 启动分享GUI
        oks.show(context);

    }

    @Override
    public int getItemCount() {
        // The row count always equals the size of the shared list, so rows and indexes stay in
        // step after each rebind.
        return list.size();
    }

    /**
     * 取消收藏成功后的回调
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Must be set before any selection click, because both selection handlers call it directly.
     */
    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    /**
     * 删除
     */

    public void setOnDeletClickListener(OnDeletClickListener deletClickListener) {
        // Must be set before a swipe delete is tapped, because that handler calls it directly.
        this.deletClickListener = deletClickListener;
    }

    /**
     * Told the adapter position of a message whose collection was just removed.
     */
    public interface OnItemClickListener {
        void onClick(int postion);
    }

    /**
     * Told the adapter position after that message's select flag changes.
     */
    public interface OnViewClickListener {
        void onClick(int postion);
    }

    /**
     * Told the adapter position of the message whose delete view was tapped.
     */
    public interface OnDeletClickListener {
        void onClick(int postion);
    }

    /**
     * Its fields are filled by onCreateViewHolder after construction, so they are set once per
     * holder and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView msgDate;
        ImageView msgCollectionImg;
        ImageView msgShareImg;
        TextView msgTitle;
        TextView msgContent;
        TextView msgCanClickTips;
        TextView msgNotReadTips;
        CheckBox cb_all;
        TextView msg_swip_delet;
        RelativeLayout rn_checke;
        SwipeMenuLayout msg_swipe;
        LinearLayout msg_liner;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
