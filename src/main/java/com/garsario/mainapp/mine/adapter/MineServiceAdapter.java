/*
 * Lists service records, binding two text values from each record into a row. The backing list is
 * whatever the two-argument constructor receives; this adapter has no method to add or clear
 * entries. The item click and view-click listeners can be set, but neither is called by any method
 * here, so rows respond to no taps.
 */
package com.garsario.mainapp.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MineService;

import java.util.List;

public class MineServiceAdapter  extends RecyclerView.Adapter<MineServiceAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list reference directly, so changes the caller makes to that list appear
     * after a refresh.
     */
    public List<MineService.ServiceRecordBean> list;

    public MineServiceAdapter(Context context, List<MineService.ServiceRecordBean> mList) {
        this.context = context;
        this.list = mList;
    }

    public MineServiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MineServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates each row against the parent without attaching it, as RecyclerView expects.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mineservice,parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mine_service_name = (TextView) view.findViewById(R.id.mine_service_name);
        holder.mine_service_date = (TextView) view.findViewById(R.id.mine_service_date);
        return holder;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mine_service_name, mine_service_date;
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public void onBindViewHolder(final MineServiceAdapter.ViewHolder holder, final int position) {

        // Binds the service date into the view held in mine_service_name, and the next line binds
        // the service name into mine_service_date.
        holder.mine_service_name.setText(list.get(position).getServiceDate());
        holder.mine_service_date.setText(list.get(position).getServiceName());

    }

    @Override
    public int getItemCount() {
        // Returns the size of the list passed to the two-argument constructor.
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int type, int position);
    }

    private MineServiceAdapter.OnViewClickListener listeners;
    public void setOnViewClickListener(MineServiceAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
