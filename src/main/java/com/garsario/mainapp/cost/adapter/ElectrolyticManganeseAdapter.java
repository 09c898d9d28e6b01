/*
 * Binds one editable cost row per SiliconManganeseCn, with grade, consumption and unit price
 * fields and a computed total shown in yuan. Each bind first detaches the holder's previous text
 * watchers, fills the fields from the bean, then attaches fresh watchers that write edits back
 * into the bean and recompute its total from the three values. Add and delete icons are shown
 * according to row position and list size. Tapping either icon clears isok, which stops every
 * watcher from touching the beans until a caller sets it back to true. MoneyValueFilter limits
 * each field to unsigned decimals with a capped number of fractional digits.
 */
package com.garsario.mainapp.cost.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.cost.bean.SiliconManganeseCn;
import com.garsario.mainapp.tools.DoubleMath;

import java.util.List;

public class ElectrolyticManganeseAdapter extends RecyclerView.Adapter<ElectrolyticManganeseAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Kept by reference and changed in place by the watchers, so the caller sees every edit. The
     * single-argument constructor leaves it null, so it must be assigned before the RecyclerView
     * asks for the item count.
     */
    public List<SiliconManganeseCn> list;
    private String TAG = "ElectrolyticManganeseAdapter";
    /**
     * Gate checked by all three watchers. The add and delete handlers set it to false, and nothing
     * in this adapter sets it back.
     */
    public boolean isok = true;

    public ElectrolyticManganeseAdapter(Context context) {
        this.context = context;
    }

    public ElectrolyticManganeseAdapter(Context context, List<SiliconManganeseCn> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_silimanganese_cn, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.silimanganese_totalprice = (TextView) view.findViewById(R.id.silimanganese_totalprice);
        viewHolder.iv_delet = (ImageView) view.findViewById(R.id.iv_delet);
        viewHolder.iv_add = (ImageView) view.findViewById(R.id.iv_add);
        viewHolder.silimanganese_grade = (EditText) view.findViewById(R.id.silimanganese_grade);
        viewHolder.silimanganese_production = (EditText) view.findViewById(R.id.silimanganese_production);
        viewHolder.tv = (TextView) view.findViewById(R.id.tv);
        viewHolder.silimanganese_price = (EditText) view.findViewById(R.id.silimanganese_price);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.tv.setVisibility(View.GONE);
        // Removed before setText because setText fires afterTextChanged, and the old watchers
        // still hold the previous row's position, so they would copy this row's values into that
        // row's bean. The watchers are null only on a holder's first bind.
        if (viewHolder.gradeWatcher != null) {
            viewHolder.silimanganese_grade.removeTextChangedListener(viewHolder.gradeWatcher);
            viewHolder.silimanganese_production.removeTextChangedListener(viewHolder.productionWatcher);
            viewHolder.silimanganese_price.removeTextChangedListener(viewHolder.priceWatcher);
        }
        viewHolder.tv_title.setText(list.get(position).getTitle());
        // A fresh filter array on each bind replaces any earlier filter rather than adding to it.
        viewHolder.silimanganese_grade.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewHolder.silimanganese_price.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewHolder.silimanganese_production.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewHolder.silimanganese_grade.setText(list.get(position).getGrade());
        viewHolder.silimanganese_price.setText(list.get(position).getPrice());
        viewHolder.silimanganese_production.setText(list.get(position).getConsumption());
        viewHolder.silimanganese_totalprice.setText(list.get(position).getTotal_price() + "元");
        Log.e(TAG, "onBindViewHolder: " + position + ":" + list.get(position).getPrice());
        // With exactly three rows, only the last one (index 2) shows add. With more rows, the last
        // shows add and delete, rows 2 to size-2 show delete, and rows 0 and 1 show neither, so
        // the first two rows can't be removed through these icons. Both icons are set in every
        // branch because a recycled holder keeps the old visibility. Lists shorter than three
        // leave the icons as they were.
        if (list.size() == 3) {
            if (position == 2) {
                viewHolder.iv_add.setVisibility(View.VISIBLE);
                viewHolder.iv_delet.setVisibility(View.GONE);
            } else {
                viewHolder.iv_add.setVisibility(View.GONE);
                viewHolder.iv_delet.setVisibility(View.GONE);
            }
        } else if (list.size() > 3) {
            if (position == list.size() - 1) {
                viewHolder.iv_add.setVisibility(View.VISIBLE);
                viewHolder.iv_delet.setVisibility(View.VISIBLE);
            } else if (position > 1 && position < list.size() - 1) {
                viewHolder.iv_add.setVisibility(View.GONE);
                viewHolder.iv_delet.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_add.setVisibility(View.GONE);
                viewHolder.iv_delet.setVisibility(View.GONE);
            }
        }

        TextWatcher grade = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e(TAG, "afterTextChanged: " + position);
                if (isok) {
                    // An empty field, or a lone "." (which parseDouble would reject), clears the
                    // stored grade and resets the total to "0.00". Otherwise the text is stored,
                    // and the total is recomputed only when price and consumption are also
                    // non-empty; if they are not, the previous total stays.
                    if (s.toString().length() > 0 && !s.toString().equals(".")) {
                        list.get(position).setGrade(s.toString());
                        if(list.get(position).getPrice().length()>0&&list.get(position).getConsumption().length()>0){
                            // The total is price × consumption × grade / 100. For example, price
                            // 200, consumption 1.5 and grade 60 give 300 × 0.6 = 180 before
                            // DoubleMath.DF formats it. The bean's other strings must be non-null,
                            // since their length is read.
                            double result = DoubleMath.mul(DoubleMath.mul(Double.parseDouble(list.get(position).getPrice()),
                                    Double.parseDouble(list.get(position).getConsumption())),
                                    DoubleMath.mul(0.01,Double.parseDouble(s.toString())));
                            String results = DoubleMath.DF(result);
                            list.get(position).setTotal_price(results);
                        }

                    } else {
                        list.get(position).setGrade("");
                        list.get(position).setTotal_price("0.00");
                    }
                    // Refreshed in both branches so the label matches the bean after every edit
                    // that the gate lets through.
                    viewHolder.silimanganese_totalprice.setText(list.get(position).getTotal_price() + "元");
                }

            }
        };
        // Same flow as the grade watcher, but it stores consumption. The product uses the same
        // three factors in another order, so the total is the same whichever field was edited
        // last.
        TextWatcher production = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isok) {
                    if (s.toString().length() > 0 && !s.toString().equals(".")) {
                        list.get(position).setConsumption(s.toString());
                        if(list.get(position).getPrice().length()>0&&list.get(position).getGrade().length()>0){
                            double result = DoubleMath.mul(DoubleMath.mul(Double.parseDouble(list.get(position).getPrice()),
                                    Double.parseDouble(list.get(position).getGrade())),
                                    DoubleMath.mul(0.01,Double.parseDouble(s.toString())));
                            String results = DoubleMath.DF(result);
                            list.get(position).setTotal_price(results);
                        }
                    } else {
                        list.get(position).setConsumption("");
                        list.get(position).setTotal_price("0.00");
                    }
                    viewHolder.silimanganese_totalprice.setText(list.get(position).getTotal_price() + "元");
                }

            }
        };
        // Same flow again, storing price.
        TextWatcher price = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isok) {
                    if (s.toString().length() > 0 && !s.toString().equals(".")) {
                        list.get(position).setPrice(s.toString());
                        if(list.get(position).getGrade().length()>0&&list.get(position).getConsumption().length()>0){
                            double result = DoubleMath.mul(DoubleMath.mul(Double.parseDouble(list.get(position).getGrade()),
                                    Double.parseDouble(list.get(position).getConsumption())),
                                    DoubleMath.mul(0.01,Double.parseDouble(s.toString())));
                            String results = DoubleMath.DF(result);
                            list.get(position).setTotal_price(results);
                        }
                    } else {
                        list.get(position).setPrice("");
                        list.get(position).setTotal_price("0.00");
                    }
                    viewHolder.silimanganese_totalprice.setText(list.get(position).getTotal_price() + "元");
                }

            }
        };
        // Type 2 means add and type 1 means delete, with the position captured at this bind.
        // listeners has no null check, so setOnViewClickListener must be called first.
        viewHolder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the callback, so any watcher fired while the caller changes the
                // list leaves the beans untouched.
                isok = false;
                listeners.onClick(2, position);
            }
        });
        viewHolder.iv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isok = false;
                listeners.onClick(1, position);
            }
        });

        // Attached only after all the setText calls above, so binding a row never runs these
        // watchers.
        viewHolder.silimanganese_grade.addTextChangedListener(grade);
        viewHolder.silimanganese_production.addTextChangedListener(production);
        viewHolder.silimanganese_price.addTextChangedListener(price);
        // Kept on the holder so the next bind can detach exactly these instances.
        viewHolder.gradeWatcher = grade;
        viewHolder.productionWatcher = production;
        viewHolder.priceWatcher = price;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, silimanganese_totalprice, tv;
        ImageView iv_delet, iv_add;
        EditText silimanganese_grade, silimanganese_production, silimanganese_price;
        TextWatcher gradeWatcher, productionWatcher, priceWatcher;


        ViewHolder(View view) {
            super(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //定义点击事件时候才有的接口
    public interface OnItemClickListener {
        void onClick(int type, int position, String substituteviewid);
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    //定义点击事件时候才有的接口
    //type：1 删除，2 添加；position判断具体是哪一行item
    public interface OnViewClickListener {
        void onClick(int type, int position);
    }


    /**
     * 过滤输入金额小数点后两位以及排除小数点的输入
     */
    public class MoneyValueFilter extends DigitsKeyListener {

        private static final String TAG = "MoneyValueFilter";
        /**
         * Maximum number of fractional digits. It is 2 unless changed through setDigits, which
         * returns this for chaining. onBindViewHolder keeps the default.
         */
        private int digits = 2;

        /**
         * @param digits 设置小数位精度
         */
        public MoneyValueFilter setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        public MoneyValueFilter() {
            // Unsigned decimal input: the base listener accepts digits and the decimal point but
            // no sign.
            super(false, true);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            /**
             * 输入值：
             * source:输入字符
             * start:开始位置为0
             * end:结束位置为1
             *
             * 原有值：
             * dest:原来EditText里的字符
             * dstart:插入source的位置
             * dend:和dstart是一样的值,就算选中一串字符串，比如“123”，dstart和dend也都是开始的位置的值
             */
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);
            // When the base filter changed the input, the checks below work on its output instead.
            // If it dropped every character, len becomes 0 and that empty result is returned,
            // which rejects the keystroke.
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }
            int len = end - start;

            // 允许删除
            if (len == 0) {
                return source;
            }

            // 首位以小数点开头,返回0
            if (source.toString().equals(".") && dstart == 0) {
                return "0.";
            }

            // 首位为0,除了小数以外的字符不允许输入
            if (!source.toString().equals(".") && dest.toString().equals("0")) {
                // The check looks at the whole field, so while it holds just "0", any character
                // other than a point is refused wherever the cursor is, whether typed before or
                // after the zero.
                return "";
            }

            int dlen = dest.length();

            // 有小数点
            for (int i = 0; i < dstart; i++) {
                // Only the text before the cursor is scanned, so this caps digits typed after an
                // existing point. With "12.3" and the cursor at the end, 4 - 3 + 1 = 2 allows
                // "12.34", and one more digit gives 3 and is refused. Edits before the point fall
                // through to the loop below.
                if (dest.charAt(i) == '.') {
                    // 小数点位数
                    return dlen - (i + 1) + len <= digits
                            ? new SpannableStringBuilder(source, start, end)
                            : "";
                }
            }

            // A point being typed is refused if the text after the cursor, plus the source's
            // characters after that point, would exceed digits. With "12345" and the cursor after
            // the 1, 5 - 1 + 0 = 4 refuses it; after "123", 5 - 3 = 2 allows "123.45".
            for (int i = start; i < end; i++) {
                // 不是小数点继续循环
                if (source.charAt(i) != '.') {
                    continue;
                }
                // 阻止原有小数点与输入的小数点同时存在
                if (dlen - dend + (end - (i + 1)) > digits) {
                    return "";
                } else {
                    break;
                }
            }

            // Input that passed every check is returned as a new builder over just the
            // start-to-end range.
            return new SpannableStringBuilder(source, start, end);
        }
    }
}
