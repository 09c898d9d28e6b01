/*
 * Shows index cards, each with the index short name, the previous-day change as a colored
 * percentage, the latest point value with a unit, and the point date. Binding branches on the
 * index's calculation type. RELATIVE indexes show the value with a fixed suffix, and ABSOLUTE
 * indexes use the unit from the index definition. Any other type leaves those three text fields as
 * a recycled view had them. Tapping a card opens IndexRatioActivity with the index code, short
 * name and formatted base date, but only when ClickUtils.isFastClick returns true.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.HomePageIndexPointBean;
import com.garsario.mainapp.index.activity.IndexRatioActivity;
import com.garsario.mainapp.tools.ClickUtils;
import com.garsario.mainapp.tools.DateUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomePageIndexAdapter extends RecyclerView.Adapter<HomePageIndexAdapter.ViewHolder> {
    private List<HomePageIndexPointBean> list;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The calculation-type values that onBindViewHolder compares with equals.
     */
    private String ABSOLUTE = "ABSOLUTE";
    private String RELATIVE = "RELATIVE";

    public HomePageIndexAdapter(Context context, List<HomePageIndexPointBean> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView indexTopTitle;
        TextView indexMidTitle;
        TextView indexBottomTitle;
        TextView indexBottomdate;
        LinearLayout indexItemLayout;

        ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_page_index_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.indexTopTitle = (TextView) view.findViewById(R.id.indexTopTitle);
        holder.indexMidTitle = (TextView) view.findViewById(R.id.indexMidTitle);
        holder.indexBottomTitle = (TextView) view.findViewById(R.id.indexBottomTitle);
        holder.indexItemLayout = (LinearLayout) view.findViewById(R.id.indexItemLayout);
        holder.indexBottomdate = (TextView) view.findViewById(R.id.indexBottomdate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getIndexCalculateType is the receiver of equals, so it must not return null.
        if (list.get(position).getIndexDefine().getIndexCalculateType().equals(RELATIVE)) {
            holder.indexTopTitle.setText(list.get(position).getIndexDefine().getIndexShortName());
            // The ratio is converted through its String form to a Double, scaled by 100 and then
            // rounded. For example, 0.012345 becomes 1.2345 and rounds to 1.23.
            Double d = retainTwoDecimalPlaces(Double.valueOf(String.valueOf(list.get(position).getExtraQuotaEntity().getPreviousDayRatio())) * 100);
            // The sign picks the color: zero gets the default, negative gets the reduce color and
            // positive gets the plus color. The test uses the rounded value, so a change of
            // 0.00004 (0.004%) counts as zero.
            if (d == 0) {
                holder.indexMidTitle.setTextColor(context.getResources().getColor(R.color.index_default_color));
            } else if (d < 0) {
                holder.indexMidTitle.setTextColor(context.getResources().getColor(R.color.index_reduce_color));
            } else if (d > 0) {
                holder.indexMidTitle.setTextColor(context.getResources().getColor(R.color.index_plus_color));
            }
            // A Double zero prints as "0.0", so appending "0%" gives "0.00%". Other values print
            // as Double does, so 1.5 shows as "1.5%" and 1.23 as "1.23%".
            if (d == 0) {
                holder.indexMidTitle.setText(d + "0%");
            } else {
                holder.indexMidTitle.setText(d + "%");
            }
            // The point value is rounded to two places before the suffix, so 1234.567 shows as
            // 1234.57.
            holder.indexBottomTitle.setText(retainTwoDecimalPlaces(list.get(position).getPointValue()) + "点");
        } else if (list.get(position).getIndexDefine().getIndexCalculateType().equals(ABSOLUTE)) {
            holder.indexTopTitle.setText(list.get(position).getIndexDefine().getIndexShortName());
            // Computes the ratio the same way as the RELATIVE branch.
            Double d = retainTwoDecimalPlaces(Double.valueOf(String.valueOf(list.get(position).getExtraQuotaEntity().getPreviousDayRatio())) * 100);
            if (d == 0) {
                holder.indexMidTitle.setTextColor(context.getResources().getColor(R.color.index_default_color));
            } else if (d < 0) {
                holder.indexMidTitle.setTextColor(context.getResources().getColor(R.color.index_reduce_color));
            } else if (d > 0) {
                holder.indexMidTitle.setTextColor(context.getResources().getColor(R.color.index_plus_color));
            }
            if (d == 0) {
                holder.indexMidTitle.setText(d + "0%");
            } else {
                holder.indexMidTitle.setText(d + "%");
            }
            // Differs from the RELATIVE branch only in the suffix, which here is the index's own
            // unit.
            holder.indexBottomTitle.setText(retainTwoDecimalPlaces(list.get(position).getPointValue()) + list.get(position).getIndexDefine().getIndexUnit());
        }
        holder.indexBottomdate.setText(list.get(position).getPointDate());

        holder.indexItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the activity only when isFastClick returns true.
                if (ClickUtils.isFastClick()) {

                    Intent intent = new Intent(context, IndexRatioActivity.class);
                    intent.putExtra("indexcode", list.get(position).getIndexDefine().getIndexCode());
                    intent.putExtra("name", list.get(position).getIndexDefine().getIndexShortName());

                    // The base date is formatted by DateUtil.getStringData1 before it is passed as
                    // lastTime.
                    intent.putExtra("lastTime", DateUtil.getStringData1(list.get(position).getIndexDefine().getIndexBaseDate()));

                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Converts text in yyyy-MM-dd'T'HH:mm:ss form to yyyy-MM-dd, dropping the time. parse reads
     * from the start, so characters after the seconds are ignored. Text that fails to parse, or
     * null, is logged and yields an empty string. A new SimpleDateFormat is created on each call.
     */
    public String dealDateFormat(String oldDateStr) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd");
        String d = "";
        try {
            Date date = fmt.parse(oldDateStr);
            d = fmt1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so half-up rounding applies to that
     * value rather than to the decimal text. For example, 2.675 is stored slightly below 2.675 and
     * therefore rounds to 2.67.
     */
    private double retainTwoDecimalPlaces(double num) {
        BigDecimal bd = new BigDecimal(num);
        return (bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }
}
