/*
 * Binds a list of MessageListBean messages to RecyclerView rows and handles every action a row
 * offers: multi-select capped at 100 items, swipe delete, favouriting, sharing the message's
 * poster image and opening the message. Each row is rebuilt in onBindViewHolder from its list item
 * and from the adapter-wide isSelect flag. Each handler that changes a list item then calls
 * notifyDataSetChanged, so all rows are rebound. Favouriting and Url messages first go through
 * LoginManager.login, read the stored member record to get the user id, and then call
 * FeolApi.operateMessage, whose callbacks post UI changes through activity. Selection, delete and
 * favourite removal are reported to the host through the three listener interfaces, which must be
 * set before the matching control is tapped.
 */
package com.garsario.mainapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.garsario.mainapp.view.FolderTextView1;
import com.garsario.mainapp.view.SwipeMenuLayout.SwipeMenuLayout;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Besides the rows, the adapter keeps its own state: isSelect puts every row into selection mode,
 * mId keeps the last user id read after a login, and activechannel keeps the label of the last
 * share platform.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder>{
    private String TAG = "MessageAdapter";
    private Context context;
    private Activity activity;
    /**
     * Public and used directly as the backing data; addAll and clear change it in place, so with
     * the first constructor they also change the caller's list object.
     */
    public List<MessageListBean> list = new ArrayList<>();
    /**
     * Despite the comment, it is called only after a favourite has been removed successfully.
     */
    private OnItemClickListener listener;//item点击事件
    /**
     * Called after every checkbox or overlay tap, once the item's selection flag has been updated.
     */
    private OnViewClickListener listeners;//view点击事件
    /**
     * Receives the row position when the swipe menu's delete button is tapped; the adapter does
     * not remove the item itself.
     */
    private OnDeletClickListener deletClickListener;//deletview点击事件
    private XToast xToast;
    /**
     * Filled from the stored member record after each successful login in a click handler, and
     * sent as the user id in operateMessage calls; empty until then.
     */
    private String mId = "";
    /**
     * When true, every row shows the check overlay and swiping is disabled; the host sets it
     * directly and must refresh the adapter for rows to change.
     */
    public boolean isSelect = false;
    /**
     * Written by the share customize callback with a label for the chosen platform, and read only
     * by the completion log.
     */
    String activechannel="";
    /**
     * Keeps the caller's list by reference and leaves activity null; the click handlers that start
     * screens and the favourite callbacks call methods on activity.
     */
    public MessagesAdapter(Context context,List<MessageListBean> list){
        this.context = context;
        this.list = list;
        xToast = new XToast(context);
    }

    /**
     * Sets both activity and context from one Activity and keeps the empty default list, which
     * addAll fills later.
     */
    public MessagesAdapter(Activity document) {
        this.activity = document;
        this.context = document;
        xToast = new XToast(document);
    }

    /**
     * Appends to the end and refreshes every row; an empty list still triggers the refresh.
     */
    public void addAll(List<MessageListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place and refreshes, so getItemCount becomes 0.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates one row from item_msgsystem_layout without attaching it to parent, which
     * RecyclerView does itself; viewType is ignored because all rows share one layout.
     */
    @Override
    public MessagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //绑定布局,实例化view
        View view = LayoutInflater.from(context).inflate(R.layout.item_msgsystem_layout, parent, false);
        // Each row's views are looked up once here and kept in the holder, so binding only sets
        // values and listeners.
        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.msgDate = (TextView)view.findViewById(R.id.msgDate);

        viewHolder.msgCollectionImg = (TextView)view.findViewById(R.id.msgCollectionImg);

        viewHolder.msgShareImg = (TextView)view.findViewById(R.id.msgShareImg);

        viewHolder.msgTitle = (TextView)view.findViewById(R.id.msgTitle);

        viewHolder.msgCanClickTips = (FolderTextView1)view.findViewById(R.id.msgCanClickTips);

        viewHolder.msgNotReadTips = (TextView)view.findViewById(R.id.msgNotReadTips);


        // Selection-mode views: the checkbox, the delete button inside the swipe menu, the overlay
        // that holds the checkbox, and the swipe container.
        viewHolder.cb_all = (CheckBox) view.findViewById(R.id.cb_all);
        viewHolder.msg_swip_delet = (TextView) view.findViewById(R.id.msg_swip_delet);
        viewHolder.rn_checke = (RelativeLayout) view.findViewById(R.id.rn_checke);
        viewHolder.msg_swipe = (SwipeMenuLayout) view.findViewById(R.id.msg_swipe);
        viewHolder.msg_liner = (LinearLayout) view.findViewById(R.id.msg_liner);
        return viewHolder;
    }

    /**
     * Rebuilds a row entirely from list.get(postion) and the isSelect flag, then installs fresh
     * listeners. Every handler captures postion at bind time; because each change below ends in
     * notifyDataSetChanged, every row is rebound and the captured positions are renewed.
     */
    @Override
    public void onBindViewHolder(MessagesAdapter.ViewHolder viewHolder, final int postion) {
        // Selection mode shows the overlay and locks the swipe menu, so a tap selects the row
        // instead of revealing delete.
        if (isSelect) {
            viewHolder.rn_checke.setVisibility(View.VISIBLE);
            viewHolder.msg_swipe.setSwipeEnable(false);
        }else {
            viewHolder.rn_checke.setVisibility(View.GONE);
            viewHolder.msg_swipe.setSwipeEnable(true);
        }
        // The checkbox and background are always set from the item's own flag, so a recycled row
        // never keeps another item's selection; msg_bg_3 marks selected and msg_bg_2 unselected.
        viewHolder.cb_all.setChecked(list.get(postion).isSelect());
        if (list.get(postion).isSelect()) {
            viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_3);
        }else {
            viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_2);
        }


        // By the time this runs the checkbox has already toggled, so isChecked gives the state the
        // user asked for.
        viewHolder.cb_all.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     Log.e(TAG, "onClick: "+viewHolder.cb_all.isChecked());
                                                     // Counts items already selected before this one
                                                     // changes; when checking, the current item is still
                                                     // unselected and so is not counted. Example: with 99
                                                     // selected, i is 99 and the item is added to make
                                                     // 100; with 100 selected, i is 100 and the tap is
                                                     // rejected.
                                                     int i = 0;
                                                     for (int i1=0;i1<list.size();i1++) {
                                                         if (list.get(i1).isSelect()) {
                                                             i++;
                                                         }
                                                     }
                                                     if (viewHolder.cb_all.isChecked() == true) {
                                                         if (i<100) {
                                                             list.get(postion).setSelect(true);
                                                             viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_3);
                                                         }else {

                                                             // On rejection the checkbox is reset to unchecked,
                                                             // undoing the user's tap, and the cap toast is
                                                             // shown.
                                                             viewHolder.cb_all.setChecked(false);
                                                             viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_2);
                                                             xToast.initToast("最大可操作条数为100条",0);
                                                         }
                                                     }else {
                                                         // Unchecking always succeeds; the full refresh below
                                                         // rebinds this row and sets its background from the
                                                         // cleared flag.
                                                         list.get(postion).setSelect(false);
                                                         viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_3);
                                                     }
                                                     notifyDataSetChanged();
                                                     // The host is told after the flag has changed, so it
                                                     // can recount selections from list; it is called
                                                     // even when the cap rejected the tap.
                                                     listeners.onClick(postion);
                                                 }
                                             }
        );

        // Tapping the overlay toggles the same flag as the checkbox. The current checked state
        // decides the direction: unchecked means select, under the same 100-item cap. The checkbox
        // itself is not changed here, because the refresh rebinds it from the item's flag.
        viewHolder.rn_checke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    int i = 0;
                    for (int i1=0;i1<list.size();i1++) {
                        if (list.get(i1).isSelect()) {
                            i++;
                        }
                    }
                    if (viewHolder.cb_all.isChecked() == false) {
                        if (i<100) {
                            list.get(postion).setSelect(true);
                            viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_3);
                        }else {
                            viewHolder.cb_all.setChecked(false);
                            viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_2);
                            xToast.initToast("最大可操作条数为100条",0);
                        }
                    }else {
                        list.get(postion).setSelect(false);
                        viewHolder.rn_checke.setBackgroundResource(R.drawable.msg_bg_2);
                    }
                notifyDataSetChanged();
                listeners.onClick(postion);
            }
        });

        // Only reports the position; removing the item and refreshing are left to the host.
        viewHolder.msg_swip_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletClickListener.onClick(postion);
            }
        });


        if(list.get(postion)!=null){
            // The favourite icon is drawn to the left of the text and follows the item's important
            // flag.
            if(list.get(postion).isMsgIsImportant()){
                viewHolder.msgCollectionImg.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.msg_collection_on_icon,null),null,null,null);//设置图标
            }else{
                viewHolder.msgCollectionImg.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.msg_collection_off_icon,null),null,null,null);//设置图标
            }

            viewHolder.msgCollectionImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prompt is picked at tap time from the current flag, so it matches
                    // whether confirming will add or remove the favourite.
                    String msgCollectionTip;
                    if(list.get(postion).isMsgIsImportant()){
                        msgCollectionTip = "是否要移除收藏的消息";
                    }else{
                        msgCollectionTip = "是否需要收藏这条消息";
                    }

                    // A stored refresh token is needed before trying login; without one the user
                    // is asked to log in and no request is made.
                    if(!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
                        // Login with mode 2 runs first. The dialog appears only in its success
                        // callback and only when menber_info is non-empty; otherwise the tap shows
                        // nothing.
                        LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                            @Override
                            public void onSuccess(String token) {
                                if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                                    LoginUserInfo mLoginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                                    // The user id is turned into text and kept in mId for the
                                    // request below.
                                    mId = mLoginUserInfo.getData().getUserId() + "";
                                    XAlertDialog.Builder builder = new XAlertDialog.Builder(context);
                                    builder.setMessage(msgCollectionTip);
                                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Re-reads the flag when confirm is pressed; action
                                            // code 4 removes the favourite and 3 adds it, matching
                                            // the prompt chosen earlier.
                                            if (list.get(postion).isMsgIsImportant()) {
                                                //取消收藏
                                                FeolApi.operateMessage(list.get(postion).getMsgId(), "" + mId, "4", new HttpCallback<FeolApiNewBase>() {
                                                    @Override
                                                    public void onFailure(Exception e, String message) {
                                                        // UI work from the request callbacks is posted
                                                        // through activity.runOnUiThread so views are
                                                        // touched on the main thread.
                                                        activity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                xToast.initToast("操作失败,请稍后再试", 0);
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onSuccess(FeolApiNewBase base) {
                                                        activity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                xToast.initToast("取消收藏成功", 0);
                                                                // The icon is set directly for immediate feedback;
                                                                // the flag change and refresh then keep it correct
                                                                // after rebinding.
                                                                viewHolder.msgCollectionImg.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.msg_collection_off_icon,null),null,null,null);//设置图标
                                                                list.get(postion).setMsgIsImportant(false);
                                                                // Only removal notifies the item listener; adding a
                                                                // favourite does not.
                                                                listener.onClick(postion);
                                                                notifyDataSetChanged();
                                                            }
                                                        });
                                                    }
                                                });
                                            } else {
                                                //收藏起来
                                                FeolApi.operateMessage(list.get(postion).getMsgId(), "" + mId, "3", new HttpCallback<FeolApiNewBase>() {
                                                    @Override
                                                    public void onFailure(Exception e, String message) {
                                                        activity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                xToast.initToast("操作失败,请稍后再试", 0);
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onSuccess(FeolApiNewBase base) {
                                                        activity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                xToast.initToast("添加收藏成功", 0);
                                                                viewHolder.msgCollectionImg.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.msg_collection_on_icon,null),null,null,null);//设置图标
                                                                list.get(postion).setMsgIsImportant(true);
                                                                notifyDataSetChanged();
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                            // The dialog closes as soon as the request is sent,
                                            // without waiting for its result; success or failure
                                            // shows later as a toast.
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setmBCanBack(true);
                                    builder.create().show();
                                }
                            }

                            @Override
                            public void onFailure(int code, String data, String clientMsg, String message) {
                                // A failed login gives the same prompt as a missing token.
                                Toast.makeText(context,"请先登录，再进行此操作",Toast.LENGTH_SHORT).show();
                            }
                        });

                    }else{
                        Toast.makeText(context,"请先登录，再进行此操作",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The unread badge follows the item's unread flag; nothing in this adapter clears that
            // flag.
            if(list.get(postion).isMsgIsUnRead()){
                viewHolder.msgNotReadTips.setVisibility(View.VISIBLE);
            }else{
                viewHolder.msgNotReadTips.setVisibility(View.GONE);
            }

            // The share button shows only when extraMsg, its msgParam and the poster image URL are
            // all present; any missing level hides it.
            if (list.get(postion) != null) {
                if (list.get(postion).getExtraMsg()!=null) {
                    if (list.get(postion).getExtraMsg().getMsgParam()!=null) {
                        if (list.get(postion).getExtraMsg().getMsgParam().getMsgPostImage() !=null) {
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

            // The listener is attached for every row, but a hidden button cannot be tapped, so
            // this chain is followed only when the visibility check above passed.
            viewHolder.msgShareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare(list.get(postion).getExtraMsg().getMsgParam().getMsgPostImage(),list.get(postion).getMsgTitle());
                }
            });

            // Title, content and send time are shown exactly as the item gives them, with no
            // formatting.
            viewHolder.msgTitle.setText(list.get(postion).getMsgTitle());
            viewHolder.msgCanClickTips.setText(list.get(postion).getMsgContent());
            viewHolder.msgCanClickTips.setTailColor(context.getResources().getColor(R.color.top_bar_bg));

            viewHolder.msgDate.setText(list.get(postion).getMsgSendTime());

            // Sets how the content folds, by message type: types that open another screen show two
            // collapsed lines, and plain text without an article link shows up to 100 lines
            // unfolded with no fold text. Any other type keeps the fold settings the recycled view
            // last had.
            switch (list.get(postion).getMsgType()){
                case "PlainText":
                    if(list.get(postion).getExtraMsg()!=null) {
                        if (list.get(postion).getExtraMsg().getMsgParam() != null) {
                            // Integer.parseInt throws on a non-numeric id, so only digits are
                            // expected here. Example: "0" or "-5" gives the unfolded 100-line
                            // view, and "42" gives the two-line collapsed one.
                            String st = list.get(postion).getExtraMsg().getMsgParam().getArticleid();
                            if (!TextUtils.isEmpty(st)) {
                                int articleId = Integer.parseInt(st);
                                if (articleId > 0) {
                                    viewHolder.msgCanClickTips.setFoldLine(2);
                                    viewHolder.msgCanClickTips.setVisibility(View.VISIBLE);
                                    viewHolder.msgCanClickTips.setUnFold(false);
                                } else {
                                    viewHolder.msgCanClickTips.setFoldLine(100);
                                    viewHolder.msgCanClickTips.setFoldText("");
                                    viewHolder.msgCanClickTips.setUnFold(true);
                                }
                            } else {
                                viewHolder.msgCanClickTips.setFoldLine(100);
                                viewHolder.msgCanClickTips.setFoldText("");
                                viewHolder.msgCanClickTips.setUnFold(true);
                            }
                        } else {
                            viewHolder.msgCanClickTips.setFoldLine(100);
                            viewHolder.msgCanClickTips.setFoldText("");
                            viewHolder.msgCanClickTips.setUnFold(true);
                        }
                    }else{
                        viewHolder.msgCanClickTips.setFoldLine(100);
                        viewHolder.msgCanClickTips.setFoldText("");
                        viewHolder.msgCanClickTips.setUnFold(true);
                    }
                    break;
                case "RichText":
                    viewHolder.msgCanClickTips.setFoldLine(2);
                    viewHolder.msgCanClickTips.setUnFold(false);
                    break;
                case "Url":
                    viewHolder.msgCanClickTips.setFoldLine(2);
                    viewHolder.msgCanClickTips.setUnFold(false);
                    break;
                case "MmsSimulator":
                    viewHolder.msgCanClickTips.setFoldLine(2);
                    viewHolder.msgCanClickTips.setUnFold(false);
                    break;
            }


            // A tap on the content follows the same type switch: a linked article, a rich text or
            // MMS view, or a web page.
            viewHolder.msgCanClickTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (list.get(postion).getMsgType()){
                        case "PlainText":
                            if(list.get(postion).getExtraMsg()!=null) {
                                if (list.get(postion).getExtraMsg().getMsgParam() != null) {
                                    String st = list.get(postion).getExtraMsg().getMsgParam().getArticleid();
                                    if (!TextUtils.isEmpty(st)) {
                                        int articleId = Integer.parseInt(st);
                                        // An id of 0 or less does nothing on tap, since binding
                                        // already unfolded the text; a missing id, param or extra
                                        // unfolds it in place.
                                        if (articleId > 0) {
                                            Intent intent = new Intent(activity, ArticleContentActivity.class);
                                            // The article screen gets a source label and the
                                            // parsed id under article_serializable_id.
                                            intent.putExtra("cn","消息列表");
                                            intent.putExtra("article_serializable_id",articleId);
                                            activity.startActivity(intent);
                                        }
                                    }else {
                                        viewHolder.msgCanClickTips.setUnFold(true);
                                    }
                                }else {
                                    viewHolder.msgCanClickTips.setUnFold(true);
                                }
                            }else {
                                viewHolder.msgCanClickTips.setUnFold(true);
                            }
                            break;
                        case "RichText":
                            // RichText and MmsSimulator both open MsgContentActivity, told apart
                            // by msgIntentFlag and given the message id.
                            Intent intent = new Intent(activity,MsgContentActivity.class);
                            intent.putExtra("msgIntentFlag","RichText");
                            intent.putExtra("msgIntentId",list.get(postion).getMsgId());
                            activity.startActivity(intent);
                            break;
                        case "Url":
                            // Url messages need a login (mode 1), as favouriting does; the message
                            // content itself is the address opened in WebActivity.
                            if(!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
                                LoginManager.getInstance().login(1, new HttpCallback1<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                                            LoginUserInfo mLoginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                                            mId = mLoginUserInfo.getData().getUserId() + "";
                                            String url = list.get(postion).getMsgContent();
                                            Intent intent = new Intent(activity, WebActivity.class);
                                            intent.putExtra("url", url);
                                            intent.putExtra("title", list.get(postion).getMsgTitle());
                                            activity.startActivity(intent);

                                            // For an unread message, a read report is sent with an
                                            // empty action code. Its result is ignored and the
                                            // local unread flag is not changed, so the badge stays
                                            // as it was here.
                                            if (list.get(postion).isMsgIsUnRead()) {
                                                FeolApi.operateMessage(list.get(postion).getMsgId(), "" + mId, "", new HttpCallback<FeolApiNewBase>() {
                                                    @Override
                                                    public void onFailure(Exception e, String message) {

                                                    }

                                                    @Override
                                                    public void onSuccess(FeolApiNewBase base) {

                                                    }
                                                });
                                            }

                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String data, String clientMsg, String message) {
                                        Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }else{
                                Toast.makeText(context,"请先登录，再进行此操作",Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "MmsSimulator":
                            Intent intent3 = new Intent(activity,MsgContentActivity.class);
                            intent3.putExtra("msgIntentFlag","MmsSimulator");
                            intent3.putExtra("msgIntentId",list.get(postion).getMsgId());
                            activity.startActivity(intent3);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Opens the ShareSDK one-key share panel for a message poster. The customize callback runs
     * once the user picks a platform and fills in the parameters for that platform; the action
     * listener only logs the outcome.
     */
    private void showShare(String imgUrl ,final String title) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // 自定义分享的回调想要函数
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Each listed platform gets the poster image URL; the three WeChat targets are
                // switched to image sharing, Weibo also gets the title as text, and activechannel
                // records a label for the chosen platform. A platform not listed here gets none of
                // these settings.
                if (QZone.NAME.equals(platform.getName())) {
                    paramsToShare.setImageUrl(imgUrl);
                    activechannel = "qq空间";
                }
                if (QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setImageUrl(imgUrl);
                    activechannel = "qq";
                }
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setImageUrl(imgUrl);
                    activechannel = "微信";
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setImageUrl(imgUrl);
                    activechannel = "微信收藏";
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setImageUrl(imgUrl);
                    activechannel = "朋友圈";
                }
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(title);
                    paramsToShare.setImageUrl(imgUrl);
                    activechannel = "微博";
                }
            }
        });
        // Results are only logged, with the platform label from activechannel on success; no state
        // changes and nothing is shown to the user.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                // 分享成功
                Log.d("SHARELOGIN", "onComplete ----> " + " 分享成功");
                Log.e(TAG, "onComplete: activechannel="+activechannel );
            }
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // 分享失败
                Log.d("SHARELOGIN", "onError ----> " + " 分享失败" + arg2.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ----> " + " 分享失败" + arg2.getMessage());
            }
            @Override
            public void onCancel(Platform arg0, int arg1) {
                // 取消分享
                Log.d("SHARELOGIN", "onCancel ----> " + " 分享取消");
            }
        });
        oks.show(context);
    }


    /**
     * Counts the backing list directly, so a list changed outside addAll or clear must be followed
     * by a notify call.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Plain holder for the row's views, filled by onCreateViewHolder rather than by its own
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView msgDate;
        TextView msgCollectionImg;
        TextView msgShareImg;
        TextView msgTitle;//公告主题
        /**
         * Content text that can fold to a set number of lines; its fold state is set again on each
         * bind from the message type.
         */
        FolderTextView1 msgCanClickTips;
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

    //提供set方法：Item 点击
    public void setOnItemClickListener(OnItemClickListener listener){
        // Must be set before any favourite removal succeeds, because that path calls it.
        this.listener=listener;
    }

    //Item 点击
    public interface OnItemClickListener {
        /**
         * Receives the position of the row whose favourite was removed.
         */
        void onClick(int position);
    }

    public void setOnViewClickListener( OnViewClickListener listeners){
        // Must be set before selection mode is used; the checkbox and the overlay both call it
        // after every tap.
        this.listeners = listeners;
    }

    public interface OnViewClickListener {
        /**
         * Receives the position of the row whose selection was just tapped, after its flag has
         * changed, including taps that the cap rejected.
         */
        void onClick(int position);
    }

    public void setOnDeletClickListener( OnDeletClickListener deletClickListener){
        // Must be set before the swipe delete button is tapped.
        this.deletClickListener = deletClickListener;
    }

    public interface OnDeletClickListener {
        /**
         * Receives the position of the row to delete; the adapter leaves removal and refresh to
         * the implementation.
         */
        void onClick(int position);
    }

}
