/*
 * Displays a list of MessageListBean items in a RecyclerView. Each row shows a title, a send time,
 * the content in a folding text view, an unread marker, a favorite toggle, a share button and a
 * swipe-menu delete view. onBindViewHolder fills a row from list and attaches click handlers that
 * look the item up again by its bound position. The favorite toggle refreshes the login, asks for
 * confirmation and calls FeolApi.operateMessage; taps on the content open a web page, a content
 * screen or an article, depending on msgType. Callers supply data through list, addAll and clear,
 * and handle deletion and favorite removal through the listener setters.
 */
package com.garsario.mainapp.message;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.garsario.mainapp.view.FolderTextView1;
import com.garsario.mainapp.view.SwipeMenuLayout.SwipeMenuLayout;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every row is bound from the shared list field, so any code that changes list must call a notify
 * method; otherwise getItemCount and the rows on screen drift apart.
 */
public class MessagesCollageAdapter  extends RecyclerView.Adapter<MessagesCollageAdapter.ViewHolder>{

    /**
     * context is used for inflating, resources, toasts, dialogs and the share panel, while
     * activity is used for runOnUiThread and startActivity. With the Activity constructor, both
     * fields point to the same object.
     */
    private Context context;
    private Activity activity;
    /**
     * This list is public and changed in place. The Activity constructor starts it empty. The
     * two-argument constructor stores the caller's list reference, so addAll and clear then change
     * the caller's list as well.
     */
    public List<MessageListBean> list = new ArrayList<>();

    private String TAG="MessageAdapter";
    private XToast xToast;
    /**
     * Holds the current user id as text. It is reset from the stored member info after each
     * successful login refresh, and only then passed to operateMessage.
     */
    private String mId ="";
    public boolean isSelect = false;
    /**
     * Receives the row position after a favorite is successfully removed. It is not called when a
     * favorite is added.
     */
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Receives the row position when the swipe-menu delete view is tapped. The adapter does not
     * remove the item itself, so the listener must change list and notify.
     */
    private OnDeletClickListener deletClickListener;

    public MessagesCollageAdapter(Activity activity){
        this.activity = activity;
        this.context = activity;
        xToast = new XToast(activity);
    }

    /**
     * This constructor assigns only context, list and xToast and leaves activity unassigned. The
     * paths that call activity.runOnUiThread or startActivity depend on the Activity constructor.
     */
    public MessagesCollageAdapter(Context context, List<MessageListBean> list) {
        this.context = context;
        this.list = list;
        xToast = new XToast(context);
    }

    /**
     * Appends the items and then redraws every row with notifyDataSetChanged. No per-item range
     * notification is sent.
     */
    public void addAll(List<MessageListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the same list object, which may belong to the caller, and then redraws, so
     * getItemCount becomes zero.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the layout params resolve, but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        View sview = LayoutInflater.from(context).inflate(R.layout.item_msgscoolage_layout, parent, false);
        ViewHolder holder = new ViewHolder(sview);
        // Each view is looked up once per holder and cached in holder fields, so rebinding a
        // recycled holder does no further findViewById calls.
        holder.msgDate = (TextView) sview.findViewById(R.id.msgDate);
        holder.msgCollectionImg = (TextView) sview.findViewById(R.id.msgCollectionImg);
        holder.msgShareImg = (TextView) sview.findViewById(R.id.msgShareImg);
        holder.msgTitle = (TextView) sview.findViewById(R.id.msgTitle);
        holder.msgCanClickTips = (FolderTextView1) sview.findViewById(R.id.msgCanClickTips);
        holder.msgNotReadTips = (TextView) sview.findViewById(R.id.msgNotReadTips);
        holder.msg_swip_delet = (TextView) sview.findViewById(R.id.msg_swip_delet);
        holder.msg_swipe = (SwipeMenuLayout) sview.findViewById(R.id.msg_swipe);
        holder.msg_liner = (LinearLayout) sview.findViewById(R.id.msg_liner);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int postion) {
        // The delete handler is attached for every row, null items included. deletClickListener
        // must be registered before any delete tap, because it is called without a null check.
        holder.msg_swip_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletClickListener.onClick(postion);
            }
        });

        // For a null entry only the delete handler is replaced, and the other views keep whatever
        // a recycled holder showed before.
        if (list.get(postion)!=null){
            // Both branches set the icon, so a recycled holder never keeps the favorite state of
            // the item it showed earlier.
            if (list.get(postion).isMsgIsImportant()) {
                holder.msgCollectionImg.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.msg_collection_on_icon, null), null, null, null);
            }else {
                holder.msgCollectionImg.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.msg_collection_off_icon, null), null, null, null);
            }

            holder.msgCollectionImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prompt text is chosen from the item's favorite flag at tap time, not at
                    // bind time.
                    String str = "是否需要收藏这条消息";
                    if (list.get(postion).isMsgIsImportant()){
                        str ="是否要移除收藏的消息";
                    }
                    String finalStr = str;
                    // A stored refresh token is required. Without one, the login-required toast is
                    // shown and no dialog opens. With one, LoginManager.login is called with 2,
                    // and the dialog is built only in its success callback.
                    if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
                        LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                            @Override
                            public void onSuccess(String refreshToken) {
                                // If the stored member info is empty after a successful login, the
                                // callback ends silently with no dialog and no toast.
                                if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                                    LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                                    // mId is refreshed here from the parsed member info, so the
                                    // operateMessage calls below send the current user id.
                                    MessagesCollageAdapter.this.mId = "" + loginUserInfo.getData().getUserId();
                                    XAlertDialog.Builder builder = new XAlertDialog.Builder(context);
                                    builder.setMessage(finalStr);
                                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The flag is read again when confirm is pressed. If
                                            // the item is already important, the request sends
                                            // "4"; otherwise the else branch sends "3".
                                            if (list.get(postion).isMsgIsImportant()) {
                                                FeolApi.operateMessage(list.get(postion).getMsgId(), "" + mId, "4", new HttpCallback<FeolApiNewBase>() {
                                                    @Override
                                                    public void onSuccess(FeolApiNewBase resultInfo) {
                                                        // Results are posted through activity.runOnUiThread
                                                        // so that the toast and view changes run on the main
                                                        // thread whatever thread the callback uses.
                                                        activity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                xToast.initToast("取消收藏成功", Toast.LENGTH_SHORT);
                                                                // The icon is changed directly and the flag is
                                                                // cleared. The listener is then told the position,
                                                                // and notifyDataSetChanged rebinds all rows from the
                                                                // updated flag. listener must be set before this
                                                                // path runs.
                                                                holder.msgCollectionImg.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.msg_collection_off_icon, null), null, null, null);
                                                                list.get(postion).setMsgIsImportant(false);
                                                                listener.onClick(postion);
                                                                notifyDataSetChanged();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onFailure(Exception e, String error) {
                                                        activity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // A failure only shows a toast. The icon and the
                                                                // flag stay as they were, so the row still matches
                                                                // the server.
                                                                xToast.initToast("操作失败,请稍后再试", Toast.LENGTH_SHORT);
                                                            }
                                                        });
                                                    }
                                                });
                                            }else {
                                                // This is the add path. It mirrors the removal
                                                // branch but sets the flag to true and does not
                                                // notify listener.
                                                FeolApi.operateMessage(list.get(postion).getMsgId(), "" + mId, "3", new HttpCallback<FeolApiNewBase>() {
                                                    @Override
                                                    public void onSuccess(FeolApiNewBase resultInfo) {
                                                        activity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                xToast.initToast("添加收藏成功", Toast.LENGTH_SHORT);
                                                                holder.msgCollectionImg.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.msg_collection_on_icon, null), null, null, null);
                                                                list.get(postion).setMsgIsImportant(true);
                                                                notifyDataSetChanged();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onFailure(Exception e, String error) {
                                                        activity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                xToast.initToast("操作失败,请稍后再试", Toast.LENGTH_SHORT);
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                            // The dialog closes as soon as the request is issued,
                                            // without waiting for the result. The outcome is
                                            // reported only by the toasts above.
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setmBCanBack(true);
                                    builder.create().show();
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String category, String msg, String description) {
                                // A failed login refresh shows the same login-required toast as a
                                // missing token.
                                Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();

                    }

                }
            });

            // Both branches set visibility, so a recycled holder never keeps another item's unread
            // marker.
            if (list.get(postion).isMsgIsUnRead()) {
                holder.msgNotReadTips.setVisibility(View.VISIBLE);
            }else {
                holder.msgNotReadTips.setVisibility(View.GONE);
            }

            // The share button appears only when extraMsg, msgParam and msgPostImage are all
            // non-null. Each of the other three cases hides it.
            if (list.get(postion)!=null){
                if (list.get(postion).getExtraMsg()!=null){
                  if (list.get(postion).getExtraMsg().getMsgParam()!=null){
                      if (list.get(postion).getExtraMsg().getMsgParam().getMsgPostImage()!=null){
                          holder.msgShareImg.setVisibility(View.VISIBLE);
                      }else {
                          holder.msgShareImg.setVisibility(View.GONE);
                      }
                  }else {
                      holder.msgShareImg.setVisibility(View.GONE);
                  }
                }else {
                    holder.msgShareImg.setVisibility(View.GONE);
                }
            }else {
                holder.msgShareImg.setVisibility(View.GONE);
            }
            // The handler is attached even when the button is hidden. A GONE view receives no
            // clicks, so the null-checked chain above guards this call.
            holder.msgShareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare(list.get(postion).getExtraMsg().getMsgParam().getMsgPostImage(), list.get(postion).getMsgTitle());
                }
            });

            holder.msgTitle.setText(list.get(postion).getMsgTitle());
            // Two full-width spaces are prefixed to indent the first line, and the tail color is
            // set before the fold settings below.
            holder.msgCanClickTips.setText("　　"+list.get(postion).getMsgContent());
            holder.msgCanClickTips.setTailColor(context.getResources().getColor(R.color.top_bar_bg));
            holder.msgDate.setText(list.get(postion).getMsgSendTime());
            // Fold settings depend on msgType. A type not listed here leaves the fold settings a
            // recycled holder had before.
            switch (list.get(postion).getMsgType()){
                case "Url":
                    // The Url, RichText and MmsSimulator types all fold to two lines in the folded
                    // state, because tapping them opens another screen.
                    holder.msgCanClickTips.setFoldLine(2);
                    holder.msgCanClickTips.setUnFold(false);
                    break;
                case "RichText":
                    holder.msgCanClickTips.setFoldLine(2);
                    holder.msgCanClickTips.setUnFold(false);
                    break;
                // PlainText folds to two lines only when articleid parses to a positive integer.
                // For example, "57" gives 57 > 0, which folds, while "0" takes the branch that
                // shows the full text. The id must be a decimal integer string, since
                // Integer.parseInt throws otherwise.
                case "PlainText":
                    if (list.get(postion).getExtraMsg()!=null) {
                        if (list.get(postion).getExtraMsg().getMsgParam() != null) {
                            String articleId = list.get(postion).getExtraMsg().getMsgParam().getArticleid();
                            if (!TextUtils.isEmpty(articleId)) {
                                if (Integer.parseInt(articleId)>0){
                                    holder.msgCanClickTips.setFoldLine(2);
                                    holder.msgCanClickTips.setVisibility(View.VISIBLE);
                                    holder.msgCanClickTips.setUnFold(false);
                                }else {
                                    holder.msgCanClickTips.setFoldLine(100);
                                    holder.msgCanClickTips.setFoldText("");
                                    holder.msgCanClickTips.setUnFold(true);
                                }
                            } else {
                                holder.msgCanClickTips.setFoldLine(100);
                                holder.msgCanClickTips.setFoldText("");
                                holder.msgCanClickTips.setUnFold(true);
                            }
                        }else {
                            holder.msgCanClickTips.setFoldLine(100);
                            holder.msgCanClickTips.setFoldText("");
                            holder.msgCanClickTips.setUnFold(true);
                        }
                    }else {
                        holder.msgCanClickTips.setFoldLine(100);
                        holder.msgCanClickTips.setFoldText("");
                        holder.msgCanClickTips.setUnFold(true);
                    }
                    break;
                case "MmsSimulator":
                    holder.msgCanClickTips.setFoldLine(2);
                    holder.msgCanClickTips.setUnFold(false);
                    break;
            }
            // Tap handling switches on msgType again, so a type changed in list after binding is
            // handled by its current value.
            holder.msgCanClickTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (list.get(postion).getMsgType()){
                        case "Url":
                            // Url messages need a stored refresh token and a successful
                            // LoginManager.login call with 1. The user id is refreshed, and then
                            // WebActivity opens with msgContent as the url extra and the title.
                            if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
                                LoginManager.getInstance().login(1, new HttpCallback1<String>() {
                                    @Override
                                    public void onSuccess(String refreshToken) {
                                        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                                            LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                                            MessagesCollageAdapter.this.mId = "" + loginUserInfo.getData().getUserId();
                                            String url = list.get(postion).getMsgContent();
                                            Intent intent3 = new Intent(activity, WebActivity.class);
                                            intent3.putExtra("url", url);
                                            intent3.putExtra("title", list.get(postion).getMsgTitle());
                                            activity.startActivity(intent3);
                                            // When the item is flagged unread, operateMessage is
                                            // called with an empty operation argument. Both
                                            // callbacks are empty, so neither the local unread
                                            // flag nor the marker changes here.
                                            if (list.get(postion).isMsgIsUnRead()==true){
                                                FeolApi.operateMessage(list.get(postion).getMsgId(), ""+mId, "", new HttpCallback<FeolApiNewBase>() {
                                                    @Override
                                                    public void onSuccess(FeolApiNewBase resultInfo) {

                                                    }

                                                    @Override
                                                    public void onFailure(Exception e, String error) {

                                                    }
                                                });
                                            }

                                        }
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String category, String msg, String description) {
                                        Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();

                            }
                            break;
                        case "RichText":
                            // RichText and MmsSimulator open MsgContentActivity with the type
                            // string and the message id, and no login check is made.
                            Intent intent = new Intent(activity, MsgContentActivity.class);
                            intent.putExtra("msgIntentFlag", "RichText");
                            intent.putExtra("msgIntentId", list.get(postion).getMsgId());
                            activity.startActivity(intent);
                            break;
                        case "PlainText":
                            if (list.get(postion).getExtraMsg()!=null) {
                                if (list.get(postion).getExtraMsg().getMsgParam() != null) {
                                    String articleId = list.get(postion).getExtraMsg().getMsgParam().getArticleid();
                                    if (!TextUtils.isEmpty(articleId)) {
                                        // A positive id opens ArticleContentActivity with the id
                                        // as an int extra and a source label under "cn". An id of
                                        // zero or less does nothing on tap.
                                        int serializableId=Integer.parseInt(articleId);
                                        if (serializableId>0){
                                            Intent intent1 = new Intent(activity, ArticleContentActivity.class);
                                            intent1.putExtra("cn", "消息列表");
                                            intent1.putExtra("article_serializable_id", serializableId);
                                            activity.startActivity(intent1);
                                        }



                                    } else {
                                        // Without an article id, a tap just unfolds the text in
                                        // place, which matches the fully shown state set at bind
                                        // time.
                                        holder.msgCanClickTips.setUnFold(true);


                                    }
                                }else {
                                    holder.msgCanClickTips.setUnFold(true);
                                }
                            }else {
                                holder.msgCanClickTips.setUnFold(true);
                            }
                            break;
                        case "MmsSimulator":
                            Intent intent2 = new Intent(activity, MsgContentActivity.class);
                            intent2.putExtra("msgIntentFlag", "MmsSimulator");
                            intent2.putExtra("msgIntentId", list.get(postion).getMsgId());
                            activity.startActivity(intent2);
                            break;
                    }

                }
            });
        }
    }
    /**
     * Written by the share customizer for each recognized platform and read only by the success
     * log. It is shared across all share calls from this adapter, so an unlisted platform leaves
     * the previous value.
     */
    String activechannel ="";
    /**
     * Builds and shows a one-key share panel for a message poster image. Both arguments are
     * captured by the callback, which runs once the user picks a platform.
     */
    private void showShare(String msgPostImage, String msgTitle) {

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // Runs for the chosen platform before sending. All six listed platforms get the image url;
        // the three Wechat variants also get share type 2, and SinaWeibo also gets the title as
        // text. Other platforms keep the default parameters.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                //判断指定分享平台名称
                if (QZone.NAME.equals(platform.getName())) {
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "qq空间";
                }

                if (QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "qq";
                }
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(2);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "微信";
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(2);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "微信收藏";
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(2);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "朋友圈";
                }
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(msgTitle);
                    paramsToShare.setImageUrl(msgPostImage);
                    activechannel = "微博";
                }

            }
        });

        // These callbacks only write to the log. The user gets no toast for success, failure or
        // cancel.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("SHARELOGIN", "onComplete ----> " + " 分享成功");
                Log.e(TAG, "onComplete: activechannel="+activechannel );
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("SHARELOGIN", "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ----> " + " 分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("SHARELOGIN", "onCancel ----> " + " 分享取消");
            }
        });

        // Opens the panel with context. The customize callback and the result callback above must
        // be set before this call to take effect.
        oks.show(context);
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too. They produce rows whose content binding is skipped.
        return list.size();
    }

    //创建ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private and filled by onCreateViewHolder, not by the constructor,
         * so a holder built elsewhere would have them null.
         */
        TextView msgDate,msgCollectionImg,msgShareImg,msgTitle,msgNotReadTips,msg_swip_delet;
        SwipeMenuLayout msg_swipe;
        LinearLayout msg_liner;
        FolderTextView1 msgCanClickTips;

        ViewHolder(View view)   {
            super(view);
        }
    }

    //=========================点击事件======================

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Stores a single listener and replaces any earlier one. It is used only by the favorite
        // removal path.
        this.listener = listener;
    }
    /**  定义点击事件  */
    public interface OnItemClickListener{
        /**
         * Receives the adapter position that the row was bound with.
         */
        void onClick(int position);
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        // Stores a single listener and replaces any earlier one.
        this.listeners = listeners;
    }
    /**  定义点击事件  */
    public interface OnViewClickListener{
        void onClick(int position);
    }
    /**  定义点击事件  */
    public interface OnDeletClickListener{
        /**
         * Receives the bound position of the row whose delete view was tapped.
         */
        void onClick(int position);
    }

    public void setOnDeletClickListener(OnDeletClickListener deletClickListener) {
        // Stores a single delete listener and replaces any earlier one. It must be set before rows
        // can be deleted.
        this.deletClickListener = deletClickListener;
    }

}
