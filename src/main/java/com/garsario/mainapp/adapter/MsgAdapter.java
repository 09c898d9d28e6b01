/*
 * Binds a list of message beans to list rows, each showing a title, indented content, send time,
 * an unread marker, a favorite star, a share icon and a hint that the row opens something. getView
 * inflates a row or reuses a recycled one through ViewHolder, fills it from the bean at that
 * position, then attaches three click handlers on every bind. The star asks for confirmation and
 * calls FeolApi.operateMessage to toggle the favorite, the share icon calls showShare, and a row
 * click picks a target activity from the message type. Network callbacks post back to the
 * activity's UI thread before touching views or the bean. showShare drives the OnekeyShare panel
 * and records the chosen channel in activechannel, which its completion callback reads.
 */
package com.garsario.mainapp.adapter;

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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.activity.MsgContentActivity;
import com.garsario.mainapp.activity.WebActivity;
import com.garsario.mainapp.entity.FeolApiNewBase;
import com.garsario.mainapp.entity.MessageListBean;
import com.garsario.mainapp.fragment.MsgFragment;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no data of its own: getCount and getItem read straight from messageListBeanList, so
 * changes the caller makes to that same list appear once the list view rebinds.
 */
public class MsgAdapter extends BaseAdapter {
    private Context context;
    private XToast xToast;
    private Activity activity;
    private MsgFragment msgFragment;
    /**
     * The constructor overwrites this with the list passed in, so the adapter and its creator
     * share one list object and the empty ArrayList here is discarded.
     */
    public List<MessageListBean> messageListBeanList = new ArrayList<>();
    private Global global = Global.getInstance();
    /**
     * Refers to the most recently shown favorite dialog; each star click builds and shows a new
     * one, replacing this reference.
     */
    private XAlertDialog xAlertDialog;
    private String TAG = "MsgAdapter";

    /**
     * msgFragment is stored but not read anywhere in this class; the toast helper is built from
     * the given context, not the activity.
     */
    public MsgAdapter(MsgFragment msgFragment, Activity activity, Context contextPram, List<MessageListBean> messageBeanList) {
        this.msgFragment = msgFragment;
        this.activity = activity;
        this.context = contextPram;
        this.messageListBeanList = messageBeanList;
        xToast = new XToast(context);
    }

    @Override
    public int getCount() {
        return messageListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot rather than the message once
        // the list is reordered or shortened.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout_* attributes on the root of
            // item_msg_layout are not applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_layout, null);
            viewHolder.msgDate = convertView.findViewById(R.id.msgDate);
            viewHolder.msgCollectionImg = convertView.findViewById(R.id.msgCollectionImg);
            viewHolder.msgTitle = convertView.findViewById(R.id.msgTitle);
            viewHolder.msgContent = convertView.findViewById(R.id.msgContent);
            viewHolder.msgNotReadTips = convertView.findViewById(R.id.msgNotReadTips);
            viewHolder.msgCanClickTips = convertView.findViewById(R.id.msgCanClickTips);
            viewHolder.msgShareImg = convertView.findViewById(R.id.msgShareImg);
            // The holder travels with the view as its tag, so a recycled row skips all seven
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MessageListBean messageListBean = messageListBeanList.get(position);
        if (messageListBean != null) {
            // The star icon must be set on every bind because a recycled row still carries the
            // icon of the message it showed before.
            if (messageListBean.isMsgIsImportant()) {
                viewHolder.msgCollectionImg.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_collection_on_icon));
            } else {
                viewHolder.msgCollectionImg.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_collection_off_icon));
            }

            // A new listener is attached on every bind, capturing this position's bean and holder,
            // so a recycled view always acts on the message it currently shows.
            viewHolder.msgCollectionImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prompt follows the current flag: an important message gets the question
                    // about removing it from favorites, otherwise the one about adding it.
                    String mDialog = messageListBean.isMsgIsImportant() ? "是否要移除收藏的消息" : "是否需要收藏这条消息";
                    // Without a logged-in user only a login toast appears and no dialog or request
                    // is made, because the request needs the user id.
                    if (global.getUserInfo() != null) {
                        XAlertDialog.Builder builder = new XAlertDialog.Builder(context);
                        builder.setMessage(mDialog);
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface mDialog, int witch) {
                                mDialog.dismiss();
                            }
                        });

                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int witch) {
                                // The operation code is chosen from the flag as it stands when
                                // Confirm is pressed, not as it was when the row was bound.
                                String itemId;
                                if (messageListBean.isMsgIsImportant()) {
                                    // Sent when the message is already important; on success the
                                    // star switches to the off icon and the bean flag becomes
                                    // false.
                                    itemId = "4";
                                    FeolApi.operateMessage(messageListBean.getMsgId(),
                                            "" + global.getUserInfo().getUserId(),
                                            itemId, new HttpCallback<FeolApiNewBase>() {
                                                @Override
                                                public void onSuccess(final FeolApiNewBase feolApiNewBase) {
                                                    // Both callbacks post their work to the activity's
                                                    // UI thread before touching the toast, the ImageView
                                                    // or the bean.
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            xToast.initToast("取消收藏成功", 0);
                                                            viewHolder.msgCollectionImg.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_collection_off_icon));
                                                            // The bean changes only after the server reports
                                                            // success, so a failure leaves both icon and flag as
                                                            // they were and the next click offers the same
                                                            // action again.
                                                            messageListBean.setMsgIsImportant(false);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(Exception exception, String Msg) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            xToast.initToast("操作失败,请稍后再试", 0);
                                                        }
                                                    });
                                                }
                                            });
                                } else {
                                    // Sent when the message is not yet important; success turns
                                    // the star on and sets the bean flag true.
                                    itemId = "3"; //3:重要
                                    FeolApi.operateMessage(messageListBean.getMsgId(),
                                            "" + global.getUserInfo().getUserId(),
                                            itemId, new HttpCallback<FeolApiNewBase>() {
                                                @Override
                                                public void onSuccess(final FeolApiNewBase feolApiNewBase) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            xToast.initToast("添加收藏成功", 0);
                                                            viewHolder.msgCollectionImg.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_collection_on_icon));
                                                            messageListBean.setMsgIsImportant(true);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(Exception exception, String Msg) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            xToast.initToast("操作失败,请稍后再试", 0);
                                                        }
                                                    });
                                                }
                                            });
                                }
                                // The dialog closes as soon as the request is sent, without
                                // waiting for its result; the toast reports the outcome later.
                                dialog.dismiss();
                            }
                        });
                        builder.setmBCanBack(true);
                        xAlertDialog = builder.create();
                        xAlertDialog.show();
                    } else {
                        Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The unread marker is set both ways on every bind, for the same recycling reason as
            // the star.
            if (messageListBean.isMsgIsUnRead()) {
                viewHolder.msgNotReadTips.setVisibility(View.VISIBLE);
            } else {
                viewHolder.msgNotReadTips.setVisibility(View.GONE);
            }
            // The share icon is visible only when extraMsg, its msgParam and the post image are
            // all non-null; any missing link in that chain hides it.
            if (messageListBean !=null){
                if (messageListBean.getExtraMsg() !=null){
                    if (messageListBean.getExtraMsg().getMsgParam() !=null){
                        if (messageListBean.getExtraMsg().getMsgParam().getMsgPostImage() !=null){
                            viewHolder.msgShareImg.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.msgShareImg.setVisibility(View.GONE);
                        }
                    }else {
                        viewHolder.msgShareImg.setVisibility(View.GONE);
                    }
                }else {
                    viewHolder.msgShareImg.setVisibility(View.GONE);
                }
            }else {
                viewHolder.msgShareImg.setVisibility(View.GONE);
            }

            // A hidden view receives no clicks, so this handler runs only for rows where the chain
            // checked above is complete.
            viewHolder.msgShareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the image URL and title are handed over; the message body is not
                    // shared.
                    showShare(messageListBean.getExtraMsg().getMsgParam().getMsgPostImage(),messageListBean.getMsgTitle());
                }
            });
            viewHolder.msgTitle.setText(messageListBean.getMsgTitle());
            // Two placeholder characters are prefixed and then painted transparent, giving the
            // first line a two-character indent: content "Hello" becomes a six-character string
            // whose first two glyphs are invisible, so "Hello" starts two glyph widths in.
            SpannableStringBuilder builder = new SpannableStringBuilder("缩进" + messageListBean.getMsgContent());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            // The span covers indices 0 and 1; text inserted at its start would also be
            // transparent, text inserted after index 2 would not.
            builder.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.msgContent.setText(builder);
            viewHolder.msgDate.setText(messageListBean.getMsgSendTime());
            // The hint mirrors the row click below: PlainText shows it only when articleid is a
            // positive integer (for example "15" shows it, "0" or an empty id hides it), while
            // Url, MmsSimulator and RichText always show it.
            switch (messageListBean.getMsgType()) {
                case "PlainText":
                    if (messageListBean.getExtraMsg() != null && messageListBean.getExtraMsg().getMsgParam() != null) {
                        String article = messageListBean.getExtraMsg().getMsgParam().getArticleid();
                        if (!TextUtils.isEmpty(article)) {
                            int articleId = Integer.parseInt(article);
                            if (articleId > 0) {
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
                case "Url":
                    viewHolder.msgCanClickTips.setVisibility(View.VISIBLE);
                    break;
                case "MmsSimulator":
                    viewHolder.msgCanClickTips.setVisibility(View.VISIBLE);
                    break;
                case "RichText":
                    viewHolder.msgCanClickTips.setVisibility(View.VISIBLE);
                    break;
            }
            // The click handler runs the same type switch as the hint, so a row that shows the
            // hint is one that builds an intent, apart from Url rows when no user is logged in.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = null;
                    switch (messageListBean.getMsgType()) {
                        // PlainText opens the article screen with the parsed id and a "cn" extra
                        // naming the message list as the source; when there is no positive article
                        // id the intent stays null and the click does nothing.
                        case "PlainText":
                            if (messageListBean.getExtraMsg() != null && messageListBean.getExtraMsg().getMsgParam() != null) {
                                String article = messageListBean.getExtraMsg().getMsgParam().getArticleid();
                                if (!TextUtils.isEmpty(article)) {
                                    int articleId = Integer.parseInt(article);
                                    if (articleId > 0) {
                                        Log.e("JIGUANG-JMLink", "MsgAdapter: 从这里唤醒的app");
                                        intent = new Intent(activity, ArticleContentActivity.class);
                                        intent.putExtra("cn","消息列表");
                                        intent.putExtra("article_serializable_id", articleId);
                                    }
                                }
                            }
                            break;
                        case "Url":
                            // Url rows need a logged-in user; the message content itself is used
                            // as the address for WebActivity and the title is passed along.
                            if (global.getUserInfo() != null) {
                                String url = messageListBean.getMsgContent();
                                intent = new Intent(activity, WebActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", messageListBean.getMsgTitle());
                                // For an unread message a request with an empty operation code is
                                // also sent; both outcomes are ignored and the web page opens
                                // without waiting for it.
                                if (messageListBean.isMsgIsUnRead()) {
                                    FeolApi.operateMessage(messageListBean.getMsgId(),
                                            "" + global.getUserInfo().getUserId(),
                                            "", new HttpCallback<FeolApiNewBase>() {
                                                @Override
                                                public void onSuccess(FeolApiNewBase feolApiNewBase) {

                                                }

                                                @Override
                                                public void onFailure(Exception exception, String Msg) {

                                                }
                                            });
                                }
                            } else {
                                Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // MmsSimulator and RichText both open MsgContentActivity, passing the type
                        // string as the flag and the message id as the key.
                        case "MmsSimulator":
                            intent = new Intent(activity, MsgContentActivity.class);
                            intent.putExtra("msgIntentFlag", "MmsSimulator");
                            intent.putExtra("msgIntentId", messageListBean.getMsgId());
                            break;
                        case "RichText":
                            intent = new Intent(activity, MsgContentActivity.class);
                            intent.putExtra("msgIntentFlag", "RichText");
                            intent.putExtra("msgIntentId", messageListBean.getMsgId());
                            break;
                    }
                    // The intent is null when no type matched, a PlainText row has no positive
                    // article id, or a Url row has no logged-in user.
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the row's seven child views; getView stores it as the row tag and reads it back for
     * recycled rows.
     */
    private class ViewHolder {
        TextView msgDate;
        ImageView msgCollectionImg;
        TextView msgTitle;
        TextView msgContent;
        TextView msgNotReadTips;
        TextView msgCanClickTips;
        ImageView msgShareImg;
    }
    /**
     * Shared by every showShare call on this adapter: the content callback writes the platform
     * label and onComplete logs it, so it holds the label of the last listed platform chosen, and
     * a platform not listed leaves the previous value.
     */
    String activechannel = "";
    //分享消息
    private void showShare(final String msgPostImage, final String title) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // 在自动授权时可以禁用SSO方式
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (QZone.NAME.equals(platform.getName())) {// QQ空间分享
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "qq空间";
                }
                if (QQ.NAME.equals(platform.getName())) {// QQ好友分享
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "qq";
                }
                if (Wechat.NAME.equals(platform.getName())) {// 微信好友分享
                    paramsToShare.setShareType(2);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "微信";
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {//微信收藏
                    paramsToShare.setShareType(2);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "微信收藏";
                }
                if (WechatMoments.NAME.equals(platform.getName())) {//微信朋友圈
                    paramsToShare.setShareType(2);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "朋友圈";
                }
                if (SinaWeibo.NAME.equals(platform.getName())) {// 新浪微博
                    paramsToShare.setText(title);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "微博";
                }
            }
        });
        // The result listener only writes log lines; the user sees no toast or other feedback for
        // success, error or cancel.
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                Log.d("SHARELOGIN", "onComplete ----> " + " 分享成功");
                Log.e(TAG, "onComplete: activechannel=" + activechannel);
            }

            public void onError(Platform platform, int i, Throwable throwable) {
                // Both lines log the failure under the SHARELOGIN tag, the second carrying the
                // throwable's message.
                Log.d("SHARELOGIN", "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ----> " + " 分享失败" + throwable.getMessage());
            }

            public void onCancel(Platform platform, int i) {
                Log.d("SHARELOGIN", "onCancel ----> " + " 分享取消");
            }
        });
        // 启动分享GUI
        oks.show(context);
    }
}
