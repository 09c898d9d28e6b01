/*
 * Shows a CFO trend table, one item_cfotrendpoint row per CfoTrend CFOListBean, with date, min,
 * max, change and average price. Only the first row shows the ll_title header, so the column
 * titles appear once at the top. Text colors follow the ThemeHelper mode, and then the change cell
 * is recolored by the numeric sign of its value. The list can be handed in at construction or
 * filled through addAll and emptied through clear. setHide stores an int and rebinds everything.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.CfoTrend;
import com.garsario.mainapp.tools.ThemeHelper;
import com.garsario.mainapp.tools.ThemeMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CfoTrendPointRatioAdapter extends RecyclerView.Adapter<CfoTrendPointRatioAdapter.ViewHolder>{

    private Context context;

    /**
     * Set only by the three-argument constructor; otherwise stays "".
     */
    private String  name = "";
    /**
     * Public, defaults to 0 and is changed through setHide.
     */
    public  int  hideDayAndWeekDataSeris = 0;

    public List<CfoTrend.DataBean.CFOListBean> list = new ArrayList<>();

    public CfoTrendPointRatioAdapter(Context context) {
        this.context = context;
    }

    /**
     * Uses the given list by reference, so addAll and clear here also change the caller's list.
     */
    public CfoTrendPointRatioAdapter(Context context, List<CfoTrend.DataBean.CFOListBean> list, String name) {
        this.context = context;
        this.list = list;
        this.name = name;


    }

    /**
     * Stores the value, then calls notifyDataSetChanged so every visible row is bound again.
     */
    public void setHide(int type){
        this.hideDayAndWeekDataSeris = type;

        notifyDataSetChanged();
    }



    /**
     * Appends to the held list rather than replacing it, then rebinds every row.
     */
    public void addAll(List<CfoTrend.DataBean.CFOListBean> list2){
        this.list.addAll(list2);
        notifyDataSetChanged();

    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();

    }

    @Override
    public CfoTrendPointRatioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cfotrendpoint, parent, false);

        CfoTrendPointRatioAdapter.ViewHolder viewHolder = new CfoTrendPointRatioAdapter.ViewHolder(view);

        viewHolder.tv1           = view.findViewById(R.id.tv1);
        viewHolder.tv2           = view.findViewById(R.id.tv2);
        viewHolder.tv3           = view.findViewById(R.id.tv3);
        viewHolder.tv4           = view.findViewById(R.id.tv4);
        viewHolder.tv5           = view.findViewById(R.id.tv5);
        viewHolder.tv_date       = view.findViewById(R.id.tv_date);
        viewHolder.tv_mindprice  = view.findViewById(R.id.tv_mindprice);
        viewHolder.tv_maxprice   = view.findViewById(R.id.tv_maxprice);
        viewHolder.tv_mixdeprice = view.findViewById(R.id.tv_mixdeprice);
        viewHolder.tv_averageprice = view.findViewById(R.id.tv_averageprice);
        viewHolder.ll_title        = view.findViewById(R.id.ll_title);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CfoTrendPointRatioAdapter.ViewHolder holder, final int position) {
        // The header follows the adapter position, and the else hides it on a recycled holder that
        // was once bound at position 0.
        if (position == 0){
            holder.ll_title.setVisibility(View.VISIBLE);
        }else {
            holder.ll_title.setVisibility(View.GONE);
        }
        // Values are set as the bean's strings without any reformatting.
        holder.tv_date.setText(list.get(position).getAddtime());
        holder.tv_maxprice.setText(list.get(position).getPriceMax());
        holder.tv_mindprice.setText(list.get(position).getPriceMin());
        holder.tv_mixdeprice.setText(list.get(position).getMixed());
        holder.tv_averageprice.setText(list.get(position).getPriceAvg()  );

        // tv_averageprice is in neither branch and keeps its color from the layout.
        if (ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            holder.tv1.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv2.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv3.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv4.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv5.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_maxprice.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_mindprice.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_mixdeprice.setTextColor(context.getResources().getColor(R.color.black));
        }else {
            holder.tv1.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv2.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv3.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv4.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv5.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_maxprice.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_mindprice.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_mixdeprice.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The change text has to parse as a number. A negative value such as "-1.5" gives
        // cfo_color2, a positive one such as "2" gives cfo_color1, and zero keeps the theme color
        // set just above.
        if (Double.parseDouble(list.get(position).getMixed())<0){
            holder.tv_mixdeprice.setTextColor(context.getResources().getColor(R.color.cfo_color2));
        }else if ( Double.parseDouble(list.get(position).getMixed()) > 0){
            holder.tv_mixdeprice.setTextColor(context.getResources().getColor(R.color.cfo_color1));
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv1,tv2,tv3,tv4,tv5,tv_date,tv_mindprice,tv_maxprice,tv_mixdeprice,tv_averageprice;
        LinearLayout ll_title;

        ViewHolder(View view) {
            super(view);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener li) {
        listener = li;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnViewClickListener listeners;

    public void setOnViewClickListener(OnViewClickListener listener) {
        listeners = listener;
    }

    public interface OnViewClickListener {
        void onClick(View view);
    }

    /**
     * Rounds to two decimals, half-up, through a BigDecimal built from the double's exact binary
     * value. So 0.125 gives 0.13, while 1.005, stored just under that decimal, rounds down to 1.0.
     */
    private double getTwo(double a){
        BigDecimal b = new BigDecimal(a);
        double f=b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        return  f;
    }

    /**
     * DecimalFormat rounds HALF_EVEN by default, so 0.125 formats as "0.12", unlike getTwo. The
     * decimal separator follows the default locale.
     */
    private String getDouble(double a){
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String  p =decimalFormat.format(a);//format 返回的是字符串
        return p;
    }


}
