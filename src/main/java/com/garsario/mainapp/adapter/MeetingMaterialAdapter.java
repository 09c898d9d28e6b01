/*
 * Lists meeting documents by name, one TextView row per document. onCreateViewHolder inflates
 * item_meetingmaterial and caches the text view. onBindViewHolder sets the document name and
 * attaches a click handler that passes the row's position to the item click listener. The caller
 * can then map that position back into the public list.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ConferenceDetail;

import java.util.List;

public class MeetingMaterialAdapter extends RecyclerView.Adapter<MeetingMaterialAdapter.ViewHolder> {

    private Context context;

    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Public so callers can look up the tapped document by the position the listener receives.
     */
    public  List<ConferenceDetail.MeetingInfoBean.ExtraInfoBean.AssistantDocumentListBean> list;

    public MeetingMaterialAdapter(Context context, List<ConferenceDetail.MeetingInfoBean.ExtraInfoBean.AssistantDocumentListBean> list) {
        this.context = context;
        this.list = list;
    }

    public MeetingMaterialAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;


        ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meetingmaterial, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The lookup happens once per holder and is reused on rebinding.
        holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Shows the document name only.
        holder.tv_content.setText(list.get(position).getDocName());

        // The handler is rebound each time and captures this bind's position;
        // setOnItemClickListener must have been called before a tap.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });

    }



    @Override
    public int getItemCount() {
        // The row count equals the number of documents.
        return list.size();
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
