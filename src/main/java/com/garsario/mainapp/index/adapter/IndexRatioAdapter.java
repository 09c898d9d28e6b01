/*
 * Binds a list of index data points into at most five rows of the R.layout.item_indexplan layout,
 * each showing the point's date, its value, and value-plus-percentage-change pairs for the
 * previous day, week, month and year. onCreateViewHolder inflates a row and caches its views in
 * ViewHolder, and onBindViewHolder then fills them from list. Every number passes through
 * getDouble2 (round to two places, half up) and then getDouble (render with two decimals). Each
 * percentage is coloured by the sign of its rounded value: bg_2 with a leading "+" above zero,
 * bg_3 below zero, and t_9 at zero. The hideDayAndWeekDataSeris flag, changed through setHide,
 * blanks the day and week cells, and a click on a row's title is passed to the OnViewClickListener
 * given to setOnViewClickListener.
 */
package com.garsario.mainapp.index.adapter;

import android.content.Context;
import android.icu.text.DecimalFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.index.enty.IndexRatio;

import java.math.BigDecimal;
import java.util.List;

/**
 * Row count, header visibility and number formatting all live here, so callers only supply the
 * list, the title text and the optional hide flag.
 */
public class IndexRatioAdapter extends RecyclerView.Adapter<IndexRatioAdapter.ViewHolder> {

    private OnItemClickListener listener;
    /**
     * Receives the title TextView when a row's title is clicked, as wired in onBindViewHolder; set
     * it through setOnViewClickListener before titles can be clicked.
     */
    private OnViewClickListener listeners;
    private Context context;

    /**
     * Read on every bind and by getItemCount, so it must be non-null before the adapter is
     * attached. Each item must carry an ExtraQuotaEntity, because the month and year cells (and
     * the day and week cells when not hidden) read it.
     */
    public List<IndexRatio.DataListBean> list;
    /**
     * Written into the title view of every row; stays "" when the context-only constructor is
     * used.
     */
    private String name = "";
    /**
     * 1 replaces the day and week values and ratios with "-" in neutral colour; any other value,
     * including the default 0, shows the numbers.
     */
    public int hideDayAndWeekDataSeris=0;



    /**
     * Leaves list null and name empty, so list has to be assigned before the first layout pass.
     */
    public IndexRatioAdapter(Context context) {
        this.context = context;
    }

    public IndexRatioAdapter(Context context, List<IndexRatio.DataListBean> list, String name) {

        this.context = context;
        this.list = list;
        this.name = name;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the "-" or numeric day and week cells
     * switch at once instead of only on rows bound later.
     */
    public void setHide(int hide){
        this.hideDayAndWeekDataSeris = hide;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_indexplan, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // All findViewById lookups run once per created holder, so binding a recycled row only
        // sets text and colour.
        holder.title = view.findViewById(R.id.title);
        holder.date = view.findViewById(R.id.date);
        holder.oneday = view.findViewById(R.id.oneday);
        holder.last_day = view.findViewById(R.id.last_day);
        holder.day_ratio = view.findViewById(R.id.day_ratio);
        holder.last_week = view.findViewById(R.id.last_week);
        holder.week_ratio = view.findViewById(R.id.week_ratio);
        holder.last_Month = view.findViewById(R.id.last_Month);
        holder.Month_ratio = view.findViewById(R.id.Month_ratio);
        holder.last_year = view.findViewById(R.id.last_year);
        holder.year_ratio = view.findViewById(R.id.year_ratio);
        holder.ll_title = view.findViewById(R.id.ll_title);


        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final ViewHolder holder = viewHolder;
        holder.title.setText(name);
        // Only the first row shows the ll_title header. Both branches set visibility because
        // holders are reused, and a holder that once showed row 0 would otherwise keep its header.
        if (i == 0){
           holder.ll_title.setVisibility(View.VISIBLE);
        }else {
            holder.ll_title.setVisibility(View.GONE);
        }
        // A new listener is installed on each bind and replaces the previous one; it calls
        // listeners at click time, so a listener set after binding still takes effect.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listeners.onClick(holder.title);
            }
        });

        holder.date.setText(list.get(i).getPointDate());
        // Rounding first and then formatting gives exactly two decimals: a value of 1234.5678
        // becomes 1234.57 and is shown as "1234.57"; 3.1 is shown as "3.10".
        holder.oneday.setText(getDouble(getDouble2(list.get(i).getPointValue()))+"");
        // With the flag at 1 the ratio colours are also reset to t_9, so a recycled row cannot
        // keep the red or green colour from an earlier bind.
        if (hideDayAndWeekDataSeris == 1){
            holder.last_day.setText("-");
            holder.day_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
            holder.day_ratio.setText("-");
            holder.last_week.setText("-");
            holder.week_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
            holder.week_ratio.setText("-");
        }else {
            holder.last_day.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousDayValue()))+"");
            // The ratio is stored as a fraction and shown as a percent, and its sign is tested
            // after rounding. For example, 0.01234 becomes 1.234, rounds to 1.23, and shows
            // "+1.23%" in bg_2. A ratio of 0.00004 becomes 0.004, rounds to 0.00, and falls
            // through to the neutral branch as "0.00%".
            if (getDouble2(list.get(i).getExtraQuotaEntity().getPreviousDayRatio()*100)>0.0){

                holder.day_ratio.setTextColor(context.getResources().getColor(R.color.bg_2));
                // "+" is added only here; negative values already carry the minus sign from the
                // formatter, e.g. -0.0456 shows "-4.56%".
                holder.day_ratio.setText("+"+getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousDayRatio()*100))+"%");
            }else if (getDouble2(list.get(i).getExtraQuotaEntity().getPreviousDayRatio()*100)<0.0){
                holder.day_ratio.setTextColor(context.getResources().getColor(R.color.bg_3));
                holder.day_ratio.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousDayRatio()*100))+"%");

            }else {
                // Reached when the rounded value is zero, including small negatives: -0.004 rounds
                // to 0.00, so it shows "0.00%" rather than "-0.00%".
                holder.day_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
                holder.day_ratio.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousDayRatio()*100))+"%");
            }

            holder.last_week.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousWeekValue()))+"");
            if (getDouble2(list.get(i).getExtraQuotaEntity().getPreviousWeekRatio()*100)>0.0){

                holder.week_ratio.setTextColor(context.getResources().getColor(R.color.bg_2));
                holder.week_ratio.setText("+"+getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousWeekRatio()*100))+"%");
            }else if (getDouble2(list.get(i).getExtraQuotaEntity().getPreviousWeekRatio()*100)<0.0){
                holder.week_ratio.setTextColor(context.getResources().getColor(R.color.bg_3));
                holder.week_ratio.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousWeekRatio()*100))+"%");

            }else {
                holder.week_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
                holder.week_ratio.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousWeekRatio()*100))+"%");
            }
        }


        // Month and year cells are outside the hide branch, so they show numbers whatever
        // hideDayAndWeekDataSeris holds.
        holder.last_Month.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousMonthValue()))+"");
        if (getDouble2(list.get(i).getExtraQuotaEntity().getPreviousMonthRatio()*100)>0.0){

            holder.Month_ratio.setTextColor(context.getResources().getColor(R.color.bg_2));
            holder.Month_ratio.setText("+"+getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousMonthRatio()*100))+"%");
        }else if (getDouble2(list.get(i).getExtraQuotaEntity().getPreviousMonthRatio()*100)<0.0){
            holder.Month_ratio.setTextColor(context.getResources().getColor(R.color.bg_3));
            holder.Month_ratio.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousMonthRatio()*100))+"%");

        }else {
            holder.Month_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
            holder.Month_ratio.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousMonthRatio()*100))+"%");
        }

        holder.last_year.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousYearValue()))+"");
        if (getDouble2(list.get(i).getExtraQuotaEntity().getPreviousYearRatio()*100)>0.0){
            holder.year_ratio.setTextColor(context.getResources().getColor(R.color.bg_2));
            holder.year_ratio.setText("+"+getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousYearRatio()*100))+"%");
        }else if (getDouble2(list.get(i).getExtraQuotaEntity().getPreviousYearRatio()*100)<0.0){
            holder.year_ratio.setTextColor(context.getResources().getColor(R.color.bg_3));
            holder.year_ratio.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousYearRatio()*100))+"%");

        }else {
            holder.year_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
            holder.year_ratio.setText(getDouble(getDouble2(list.get(i).getExtraQuotaEntity().getPreviousYearRatio()*100))+"%");
        }


    }

    @Override
    public int getItemCount() {
        // Caps the rows at five, so an 8-item list shows its first five items and a 3-item list
        // shows all three.
        if (list.size()>5){
            return 5;
        }else {
            return list.size();
        }

    }


    /**
     * Holds the row's views; the fields are filled by onCreateViewHolder rather than by this
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;
        TextView oneday;
        TextView last_day;
        TextView day_ratio;
        TextView last_week;
        TextView week_ratio;
        TextView last_Month;
        TextView Month_ratio;
        TextView last_year;
        TextView year_ratio;
        LinearLayout ll_title;


        ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener {
        void onClick(int i);
    }

    public interface OnViewClickListener {
        void onClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores into listeners, the field the title click handler calls, not into listener.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listeners = listener;
    }

    //保留两位小数
    private double getDouble2(double data){
        // new BigDecimal(double) takes the exact binary value of the double. A double that looks
        // like a tie can therefore round down: 1.005 is held as slightly less than 1.005 and gives
        // 1.0.
        BigDecimal bigDecimal= new BigDecimal(data);
        bigDecimal=bigDecimal. setScale(2,BigDecimal.ROUND_HALF_UP);
        double re=bigDecimal.doubleValue();
        return re;
    }

    /**
     * The "0.00" pattern fixes two fraction digits and has no grouping separator, so 12345.6 is
     * rendered as "12345.60"; the decimal symbol follows the default locale.
     */
    private String getDouble(double data){
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(data);
    }

}
