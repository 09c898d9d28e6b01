/*
 * Binds one row per index data point. Each row shows the point's value and, from its extra quota
 * entity, the previous day, week, month and year values, each with a percentage change. Every
 * number passes through getTwo, which rounds it to two decimals, and then getDouble, which renders
 * it with exactly two decimals. Ratios are multiplied by 100 first; the sign of the rounded figure
 * then picks the plus sign, the color and the text. The first row also shows the ll_title header,
 * and setHide switches the day and week columns to dashes and rebinds all rows.
 */
package com.garsario.mainapp.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.index.enty.IndexRatio;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IndexPointRatioAdapter extends RecyclerView.Adapter<IndexPointRatioAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Starts empty so the context-only constructor can use addAll and clear. The three-argument
     * constructor replaces it with the caller's list, which those methods then change in place.
     */
    public List<IndexRatio.DataListBean> list = new ArrayList<>();
    private String name = "";
    /**
     * Only the value 1 blanks the day and week columns; any other value shows them.
     */
    public int hideDayAndWeekDataSeris = 0;//为1时隐藏日、周数据

    public void setHide(int hideDayAndWeekDataSeris) {
        this.hideDayAndWeekDataSeris = hideDayAndWeekDataSeris;
        // A full rebind is needed because the flag is read only inside onBindViewHolder, so rows
        // already on screen would otherwise keep their old content.
        notifyDataSetChanged();
    }

    public IndexPointRatioAdapter(Context context, List<IndexRatio.DataListBean> list, String name) {
        this.context = context;
        this.list = list;
        this.name = name;
    }

    public IndexPointRatioAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<IndexRatio.DataListBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_indexpoint2, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.oneday = view.findViewById(R.id.oneday);
        viewHolder.last_day = view.findViewById(R.id.last_day);
        viewHolder.day_ratio = view.findViewById(R.id.day_ratio);
        viewHolder.last_week = view.findViewById(R.id.last_week);
        viewHolder.week_ratio = view.findViewById(R.id.week_ratio);
        viewHolder.last_Month = view.findViewById(R.id.last_Month);
        viewHolder.Month_ratio = view.findViewById(R.id.Month_ratio);
        viewHolder.last_year = view.findViewById(R.id.last_year);
        viewHolder.year_ratio = view.findViewById(R.id.year_ratio);
        viewHolder.ll_title = view.findViewById(R.id.ll_title);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The header is shown on position 0 and explicitly hidden elsewhere, since a recycled
        // holder may arrive from row 0 with the header still visible.
        if (position == 0) {
            holder.ll_title.setVisibility(View.VISIBLE);
        } else {
            holder.ll_title.setVisibility(View.GONE);

        }

        // Example: a point value of 12.3456 rounds to 12.35 and shows as "12.35"; 7.5 shows as
        // "7.50".
        holder.oneday.setText("" + getDouble(getTwo(list.get(position).getPointValue())));
        if (hideDayAndWeekDataSeris == 1) {
            holder.last_day.setText("-");
            // The ratio color is reset along with the text, or a recycled row would keep the color
            // of an earlier positive or negative figure.
            holder.day_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
            holder.day_ratio.setText("-");

            holder.last_week.setText("-");
            holder.week_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
            holder.week_ratio.setText("-");

        } else {
            holder.last_day.setText("" + getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousDayValue())));
            // The sign test uses the rounded percentage. A ratio of 0.01234 becomes 1.23 and shows
            // "+1.23%" in bg_2. A ratio of -0.0456 shows "-4.56%" in bg_3, the minus coming from
            // the formatter. A ratio of -0.00004 rounds to 0.00 and shows "0.00%" in t_9, with no
            // negative sign.
            if (getTwo(list.get(position).getExtraQuotaEntity().getPreviousDayRatio() * 100.0) > 0.0) {
                holder.day_ratio.setTextColor(context.getResources().getColor(R.color.bg_2));
                holder.day_ratio.setText("+" + getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousDayRatio() * 100)) + "%");
            } else if (getTwo(list.get(position).getExtraQuotaEntity().getPreviousDayRatio() * 100.0) < 0.0) {
                holder.day_ratio.setTextColor(context.getResources().getColor(R.color.bg_3));
                holder.day_ratio.setText(getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousDayRatio() * 100)) + "%");
            } else {
                holder.day_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
                holder.day_ratio.setText(getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousDayRatio() * 100)) + "%");
            }

            // The week columns follow the same rounding, sign and color rules as the day columns.
            holder.last_week.setText("" + getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousWeekValue())));
            if (getTwo(list.get(position).getExtraQuotaEntity().getPreviousWeekRatio() * 100.0) > 0.0) {
                holder.week_ratio.setTextColor(context.getResources().getColor(R.color.bg_2));
                holder.week_ratio.setText("+" + getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousWeekRatio() * 100)) + "%");
            } else if (getTwo(list.get(position).getExtraQuotaEntity().getPreviousWeekRatio() * 100.0) < 0.0) {
                holder.week_ratio.setTextColor(context.getResources().getColor(R.color.bg_3));
                holder.week_ratio.setText(getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousWeekRatio() * 100)) + "%");
            } else {
                holder.week_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
                holder.week_ratio.setText(getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousWeekRatio() * 100)) + "%");
            }

        }
        // The month and year columns are filled whatever the value of hideDayAndWeekDataSeris.
        holder.last_Month.setText(getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousMonthValue())) + "");
        // Java widens the float 0f to double, so this test is the same as in the day and week
        // branches.
        if (getTwo(list.get(position).getExtraQuotaEntity().getPreviousMonthRatio() * 100.00) > 0f) {
            holder.Month_ratio.setTextColor(context.getResources().getColor(R.color.bg_2));
            holder.Month_ratio.setText("+" + getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousMonthRatio() * 100)) + "%");
        } else if (getTwo(list.get(position).getExtraQuotaEntity().getPreviousMonthRatio() * 100.00) < 0f) {
            holder.Month_ratio.setTextColor(context.getResources().getColor(R.color.bg_3));
            holder.Month_ratio.setText(getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousMonthRatio() * 100)) + "%");
        } else {
            holder.Month_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
            holder.Month_ratio.setText(getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousMonthRatio() * 100)) + "%");
        }
        holder.last_year.setText(getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousYearValue())) + "");
        if (getTwo(list.get(position).getExtraQuotaEntity().getPreviousYearRatio() * 100) > 0f) {
            holder.year_ratio.setTextColor(context.getResources().getColor(R.color.bg_2));
            holder.year_ratio.setText("+" + getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousYearRatio() * 100)) + "%");
        } else if (getTwo(list.get(position).getExtraQuotaEntity().getPreviousYearRatio() * 100) < 0f) {
            holder.year_ratio.setTextColor(context.getResources().getColor(R.color.bg_3));
            holder.year_ratio.setText(getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousYearRatio() * 100)) + "%");
        } else {
            holder.year_ratio.setTextColor(context.getResources().getColor(R.color.t_9));
            holder.year_ratio.setText(getDouble(getTwo(list.get(position).getExtraQuotaEntity().getPreviousYearRatio() * 100)) + "%");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the nine text views and the header layout, found once per created row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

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

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(View view);
    }

    /**
     * Rounds half up to two decimals, starting from the exact binary value of the double, because
     * the BigDecimal(double) constructor takes that value unchanged. So 1.005, which is stored
     * just below 1.005, becomes 1.0, while 2.5 stays 2.5.
     */
    private double getTwo(double a) {
        BigDecimal b1 = new BigDecimal(a);
        return b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Renders with exactly two decimals and at least one integer digit: 1.0 gives "1.00", 0.5
     * gives "0.50" and -3.1 gives "-3.10". The decimal separator follows the default locale's
     * format symbols, and a new formatter is built on every call.
     */
    private String getDouble(double a) {
        DecimalFormat df = new DecimalFormat("0.00");
        String p = df.format(a);
        return p;
    }
}
