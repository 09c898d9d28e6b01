/*
 * Binds a list of message records into RecyclerView rows and decides, per message type, how much
 * of each row's text is folded and where a tap on that text leads. Rows are filled in
 * onBindViewHolder from the shared list, which addAll and clear change before calling
 * notifyDataSetChanged so the view reads it again. Tapping a "Url" message first runs a login
 * through LoginManager, then reads the stored user info, marks the message through FeolApi and
 * opens a web screen. "RichText", "MmsSimulator" and article-linked "PlainText" messages open
 * their screens directly. Each row's delete control passes its position to the listener given to
 * setOnDeletClickListener, which must be set before a row's delete control is tapped.
 */
package com.garsario.mainapp.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;

import java.util.ArrayList;
import java.util.List;

public class MessagesSystemAdapter extends RecyclerView.Adapter<MessagesSystemAdapter.ViewHolder> {
    private Context context;
    /**
     * Read on every bind and every tap by position. The second constructor takes the caller's list
     * object itself, so changes made to it from outside show only after a notify call.
     */
    public List<MessageListBean> list = new ArrayList<>();
    private String TAG = "MessageAdapter";
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    private OnDeletClickListener deletClickListener;
    private Activity activity;
    private XToast xToast;
    /**
     * Starts empty and is overwritten with the logged-in user's id inside each successful login
     * callback. It is then sent with the mark-as-read request.
     */
    private String mId = "";

    /**
     * Stores the same object as both activity and context. The tap handlers start screens through
     * activity, so taps only open screens when this constructor is used.
     */
    public MessagesSystemAdapter(Activity context) {
        this.activity = context;
        this.context = context;
        xToast = new XToast(context);
    }

    /**
     * Leaves activity unset and uses the given list as the backing list.
     */
    public MessagesSystemAdapter(Context context, List<MessageListBean> list) {
        this.context = context;
        this.list = list;
        xToast = new XToast(context);
    }

    /**
     * Appends to the end of the list and redraws every row, not only the new ones.
     */
    public void addAll(List<MessageListBean> objects) {
        list.addAll(objects);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {

        final ViewHolder vh;
        // Passing false lets the parent supply layout params while RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_layout, parent, false);
        vh = new ViewHolder(view);
        // The views are looked up once per holder here, so binding a recycled row does not search
        // the layout again.
        vh.msgDate = (TextView) view.findViewById(R.id.msgDate);
        vh.msgTitle = (TextView) view.findViewById(R.id.msgTitle);
        vh.msgCanClickTips = (FolderTextView1) view.findViewById(R.id.msgCanClickTips);
        vh.msgNotReadTips = (TextView) view.findViewById(R.id.msgNotReadTips);
        vh.msg_swip_delet = view.findViewById(R.id.msg_swip_delet);
        vh.msg_swipe = view.findViewById(R.id.msg_swipe);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int postion) {
        // A new listener is set on each bind and captures the position the row had when it was
        // bound.
        holder.msg_swip_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deletClickListener.onClick(postion);
            }
        });
        // A null entry skips all setup, so the row keeps whatever a recycled holder last
        // displayed.
        if (list.get(postion) != null) {
            if (list.get(postion).isMsgIsUnRead()) {
                holder.msgNotReadTips.setVisibility(View.VISIBLE);
            } else {
                holder.msgNotReadTips.setVisibility(View.GONE);
            }
            holder.msgTitle.setText(list.get(postion).getMsgTitle());
            // Two ideographic spaces indent the first line of the content, and the tail color
            // styles the fold marker.
            holder.msgCanClickTips.setText("　　" + list.get(postion).getMsgContent());
            holder.msgCanClickTips.setTailColor(context.getResources().getColor(R.color.top_bar_bg));
            holder.msgDate.setText(list.get(postion).getMsgSendTime());
            // For a type not listed here, the fold settings left over from the recycled holder
            // stay in place.
            switch (list.get(postion).getMsgType()) {
                case "Url":
                    holder.msgCanClickTips.setFoldLine(2);
                    break;
                case "RichText":
                    holder.msgCanClickTips.setFoldLine(2);
                    break;
                case "PlainText":
                    // Only messages linking to an article are folded; others show in full
                    if (list.get(postion).getExtraMsg() != null&&list.get(postion).getExtraMsg().getMsgParam() != null) {
                        String articleid = list.get(postion).getExtraMsg().getMsgParam().getArticleid();
                        // Example: an articleid of "42" parses to 42, which is greater than 0, so
                        // the text folds to 2 lines. An id of "0", an empty id or a missing param
                        // all take the 100-line branch.
                        if (!TextUtils.isEmpty(articleid)) {
                            int i = Integer.parseInt(articleid);
                            if (i > 0) {
                                holder.msgCanClickTips.setFoldLine(2);
                                holder.msgCanClickTips.setVisibility(View.VISIBLE);
                            } else {
                                // A 100-line limit together with empty fold text makes ordinary
                                // plain messages show in full, with no marker to expand.
                                holder.msgCanClickTips.setFoldLine(100);
                                holder.msgCanClickTips.setFoldText("");
                            }
                        } else {
                            holder.msgCanClickTips.setFoldLine(100);
                            holder.msgCanClickTips.setFoldText("");
                        }
                    } else {
                        holder.msgCanClickTips.setFoldLine(100);
                        holder.msgCanClickTips.setFoldText("");
                    }
                    break;
                case "MmsSimulator":
                    holder.msgCanClickTips.setFoldLine(2);
                    break;
                default:
                    break;
            }

            holder.msgCanClickTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stays null for "Url" and unknown types, so the final check starts nothing
                    // for them. The "Url" case starts its screen itself inside the async callback.
                    Intent intent = null;
                    switch (list.get(postion).getMsgType()) {
                        case "Url":
                            // A stored refresh token is what lets the login run. Without it the
                            // user only sees a toast asking them to log in first.
                            if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
                                // The callback runs later, so the list and position it reads are
                                // whatever they hold at that moment, not at the time of the tap.
                                LoginManager.getInstance().login(1, new HttpCallback1<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // The member info is stored as JSON in the key-value
                                        // store. Its user id is turned into a string for the
                                        // request.
                                        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                                            LoginUserInfo info = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                                            mId = info.getData().getUserId() + "";
                                            String url = list.get(postion).getMsgContent();
                                            Intent intent1 = new Intent(activity, WebActivity.class);
                                            intent1.putExtra("url", url);
                                            intent1.putExtra("title", list.get(postion).getMsgTitle());
                                            // Only unread messages are reported. Both results are
                                            // ignored, so the local unread flag and its badge are
                                            // not changed here.
                                            if (list.get(postion).isMsgIsUnRead()) {
                                                FeolApi.operateMessage(list.get(postion).getMsgId(), mId + "", "", new HttpCallback<FeolApiNewBase>() {
                                                    @Override
                                                    public void onSuccess(FeolApiNewBase response) {
                                                    }

                                                    @Override
                                                    public void onFailure(Exception e, String errorMsg) {

                                                    }
                                                });
                                            }
                                            // The web screen opens without waiting for the
                                            // mark-as-read request to finish.
                                            activity.startActivity(intent1);

                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String result, String msg, String errorResult) {
                                        // A failed login gives the same log-in-first toast as a
                                        // missing token.
                                        Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();

                                    }
                                });
                            } else {
                                Toast.makeText(context, "请先登录，再进行此操作", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "RichText":
                            // "RichText" and "MmsSimulator" open the same content screen. They
                            // differ only in the flag, and the message id is passed with it.
                            intent = new Intent(activity, MsgContentActivity.class);
                            intent.putExtra("msgIntentFlag", "RichText");
                            intent.putExtra("msgIntentId", list.get(postion).getMsgId());
                            break;
                        case "MmsSimulator":
                            intent = new Intent(activity, MsgContentActivity.class);
                            intent.putExtra("msgIntentFlag", "MmsSimulator");
                            intent.putExtra("msgIntentId", list.get(postion).getMsgId());
                            break;
                        case "PlainText":
                            if (list.get(postion).getExtraMsg() != null && list.get(postion).getExtraMsg().getMsgParam() != null) {
                                String articleid = list.get(postion).getExtraMsg().getMsgParam().getArticleid();
                                if (!TextUtils.isEmpty(articleid)) {
                                    // This uses the same articleid rule as binding, so only rows
                                    // that were folded open an article. The "cn" extra labels the
                                    // message list as the source.
                                    int i = Integer.parseInt(articleid);
                                    if (i > 0) {
                                        intent = new Intent(activity, ArticleContentActivity.class);
                                        intent.putExtra("cn", "消息列表");
                                        intent.putExtra("article_serializable_id", i);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Only the direct cases reach this point with an intent.
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * The fields are filled by onCreateViewHolder rather than by the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView msgTitle;
        TextView msgDate;
        TextView msgNotReadTips;
        FolderTextView1 msgCanClickTips;
        TextView msg_swip_delet;
        SwipeMenuLayout msg_swipe;

        ViewHolder(View view) {
            super(view);
        }

    }

    @Override
    public int getItemCount() {
        // Null entries are counted too. They bind as rows that were left unchanged.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listeners = listener;
    }

    /**
     * This listener receives the row position captured at bind time when the delete control is
     * clicked.
     */
    public void setOnDeletClickListener(MessagesSystemAdapter.OnDeletClickListener listener) {
        this.deletClickListener = listener;
    }

    /**
     * Each of the three callback interfaces receives only a row position, which indexes list.
     */
    public interface OnItemClickListener {
        void onClick(int pos);
    }

    public interface OnViewClickListener {
        void onClick(int pos);
    }

    public interface OnDeletClickListener {
        void onClick(int pos);
    }
}
