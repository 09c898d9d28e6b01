/*
 * Shows a list of companies, and each row carries the company name, an optional membership label
 * and up to three product tags in a FlowLayout. addAll appends and clear empties the list, and
 * each is followed by a full refresh. Tag text comes from the product map held by Global: each
 * series code of the entry is looked up there. A code that is missing from the map leaves its tag
 * with the text that the tv3 layout gives it. Tapping a row passes the row position to the
 * OnItemClickListener.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.CompanyBusiness;
import com.garsario.mainapp.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyBusinessAdapter extends RecyclerView.Adapter<CompanyBusinessAdapter.ViewHolder> {


    private Context context;
    /**
     * Public backing list, so callers that change it directly must notify the adapter themselves.
     */
    public List<CompanyBusiness.CompanyListBean> list = new ArrayList<>();

    public CompanyBusinessAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<CompanyBusiness.CompanyListBean> all) {
        list.addAll(all);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_companyname;
        TextView btn_levl;
        FlowLayout id_flowlayout;
        ViewHolder(View view) {
            super(view);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_cbusiness, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.tv_companyname = (TextView) view.findViewById(R.id.tv_companyname);
        holder.btn_levl = (TextView) view.findViewById(R.id.btn_levl);
        holder.id_flowlayout = (FlowLayout) view.findViewById(R.id.id_flowlayout);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_companyname.setText(list.get(position).getCorpName());

        // Uses the same code-to-label mapping as the collection adapter. Any unknown code hides
        // the label, and a null code would throw inside the String switch.
        switch (list.get(position).getServiceType()) {
            case "VIPA1":
                holder.btn_levl.setText("合金会员");
                holder.btn_levl.setVisibility(View.VISIBLE);
                break;
            case "VIPB1":
                holder.btn_levl.setText("VIP会员");
                holder.btn_levl.setVisibility(View.VISIBLE);
                break;
            case "VIPC1":
                holder.btn_levl.setText("白金会员");
                holder.btn_levl.setVisibility(View.VISIBLE);
                break;
            case "VIPD1":
                holder.btn_levl.setText("钻石会员");
                holder.btn_levl.setVisibility(View.VISIBLE);
                break;
            default:
                holder.btn_levl.setVisibility(View.GONE);
                break;
        }



        // Tags are built only when the entry has at least one series code. A null or empty list
        // hides the whole FlowLayout instead.
        if (list.get(position).getCorpSeries()!=null&&list.get(position).getCorpSeries().size() > 0) {
            LayoutInflater mInflater = LayoutInflater.from(context);

            // Clears the tags left from the entry this recycled row last showed; without this, old
            // and new tags would pile up in one row.
            holder.id_flowlayout.removeAllViews();
            // Caps the tags at three. With five codes, only the first three are shown, and with
            // two codes the else branch shows both.
            if (list.get(position).getCorpSeries().size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    // Inflated with attachToRoot false so that the layout params come from the
                    // FlowLayout, and then added to it explicitly.
                    TextView tv = (TextView) mInflater.inflate(
                            R.layout.tv3, holder.id_flowlayout, false);
                    // Checks that the map exists and has the code before calling toString on the
                    // mapped value.
                    if(Global.getInstance().getProductMap()!=null&&Global.getInstance().getProductMap().containsKey(list.get(position).getCorpSeries().get(i))){
                        tv.setText(Global.getInstance().getProductMap().get(list.get(position).getCorpSeries().get(i)).toString());
                    }
                    holder.id_flowlayout.addView(tv);
                }
            }else {
                for (int i = 0; i < list.get(position).getCorpSeries().size(); i++) {
                    TextView tv = (TextView) mInflater.inflate(
                            R.layout.tv3, holder.id_flowlayout, false);
                    if(Global.getInstance().getProductMap()!=null&&Global.getInstance().getProductMap().containsKey(list.get(position).getCorpSeries().get(i))){
                        tv.setText(Global.getInstance().getProductMap().get(list.get(position).getCorpSeries().get(i)).toString());
                    }
                    holder.id_flowlayout.addView(tv);
                }
            }
            holder.id_flowlayout.setVisibility(View.VISIBLE);

        } else {

            holder.id_flowlayout.setVisibility(View.GONE);
        }


        // The whole row is the tap target, and it reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    //holder 接口
    private OnViewClickListener listeners;

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.listeners = onViewClickListener;
    }
}
