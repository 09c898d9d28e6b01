/*
 * A RecyclerView adapter that shows one editable row per SiliconManganeseCn item in the shared
 * list, with grade, consumption and price fields and a computed total. Each field's text watcher
 * writes the edit back into its item, recomputes that item's total as price × consumption × grade
 * × 0.01, and reports the change through OnItemClickListener. The add and delete icons report
 * through OnViewClickListener. Consumption across all rows is capped at 100. Both listeners must
 * be set before the user edits or taps, since the callbacks call them without a null check.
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
import com.garsario.mainapp.tools.NumberToChineseUtil;

import java.util.List;

public class HighCarbonAdapter extends RecyclerView.Adapter<HighCarbonAdapter.ViewHolder> {
    private  OnItemClickListener listener;
    private OnViewClickListener listeners;
    private android.content.Context context;
    /**
     * Gate for all three watchers, which act only while it is true; tapping add or delete sets it
     * false, and since it is public, the owner can set it back.
     */
    public boolean isok = true;
    /**
     * The caller's list, mutated in place: the watchers write field values and totals into its
     * items, and remove() deletes from it.
     */
    public List<SiliconManganeseCn> list;
    private String TAG = "HighCarbonAdapter";


    public HighCarbonAdapter(android.content.Context context, List<SiliconManganeseCn> list) {
        super();
        this.context = context;
        this.list = list;
    }

    /**
     * 删除
     */
    public void remove(int position) {
        list.remove(position);
        // Titles are positional, so every item is retitled after a removal: the first three get
        // fixed names, and later ones get the other-prefix plus NumberToChineseUtil.intToChinese(i
        // - 2), so index 3 uses 1 and index 4 uses 2.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                list.get(i).setTitle("主流块");
            } else if (i == 1) {
                list.get(i).setTitle("南非精粉");
            } else if (i == 2) {
                list.get(i).setTitle("南非原矿");
            } else {
                list.get(i).setTitle("其他" + NumberToChineseUtil.intToChinese(i - 2));
            }
        }
        Log.e(TAG, "remove: " + list.size());
        // A full rebind is needed because every later row's title and position shift, and each
        // row's watchers hold the position they were bound with.
        this.notifyDataSetChanged();
    }

    /**
     * 初始化布局
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_highcarbon, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_title = view.findViewById(R.id.tv_title);
        viewHolder.highcarbon_totalprice = view.findViewById(R.id.highcarbon_totalprice);
        viewHolder.iv_delet = view.findViewById(R.id.iv_delet);
        viewHolder.iv_add = view.findViewById(R.id.iv_add);
        viewHolder.highcarbon_grade = view.findViewById(R.id.highcarbon_grade);
        viewHolder.highcarbon_production = view.findViewById(R.id.highcarbon_production);
        viewHolder.highcarbon_price = view.findViewById(R.id.highcarbon_price);


        return viewHolder;
    }

    /**
     * 初始化数据
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Keeps a holder from being reused for another position, since its watchers capture the
        // bound index i and would otherwise write into the wrong item.
        viewHolder.setIsRecyclable(false);  //禁用复用
        viewHolder.tv_title.setText(list.get(i).getTitle());
        // Each field accepts only unsigned digits and one dot, with at most two decimals (see
        // MoneyValueFilter).
        viewHolder.highcarbon_grade.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewHolder.highcarbon_production.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewHolder.highcarbon_price.setFilters(new InputFilter[]{new MoneyValueFilter()});


        viewHolder.highcarbon_grade.setText(list.get(i).getGrade());
        // Consumption "0.00" is what the consumption watcher stores when the field is cleared, so
        // it is shown as a blank field again.
        if (list.get(i).getConsumption().toString().equals("0.00")) {
            viewHolder.highcarbon_production.setText("");
        } else {
            viewHolder.highcarbon_production.setText(list.get(i).getConsumption());
        }
        viewHolder.highcarbon_price.setText(list.get(i).getPrice());
        viewHolder.highcarbon_totalprice.setText(list.get(i).getTotal_price() + "元");
        // With exactly 4 rows, only the last row gets add. With more, the last row gets add and
        // delete, and rows from index 3 up to the second-to-last get delete. The first three rows
        // never get delete, and with fewer than 4 rows the layout's default visibility stays.
        if (list.size() == 4) {
            if (i == 3) {
                viewHolder.iv_add.setVisibility(View.VISIBLE);
                viewHolder.iv_delet.setVisibility(View.GONE);
            } else {
                viewHolder.iv_add.setVisibility(View.GONE);
                viewHolder.iv_delet.setVisibility(View.GONE);
            }
        } else if (list.size() > 4) {
            if (i == list.size() - 1) {
                viewHolder.iv_add.setVisibility(View.VISIBLE);
                viewHolder.iv_delet.setVisibility(View.VISIBLE);
            } else {
                if (i > 2 && i < list.size() - 1) {
                    viewHolder.iv_add.setVisibility(View.GONE);
                    viewHolder.iv_delet.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_add.setVisibility(View.GONE);
                    viewHolder.iv_delet.setVisibility(View.GONE);
                }
            }
        }
        viewHolder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing isok before reporting Vtag 2 (add) keeps the watchers from reacting to
                // text changes that follow the list change.
                isok = false;
                listeners.onClick(2, i);
            }
        });
        viewHolder.iv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vtag 1 reports delete, again with the watchers gated off first.
                isok = false;
                listeners.onClick(1, i);
            }
        });
        TextWatcher gradeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isok) {
                    // A lone "." is treated like an empty field because Double.parseDouble(".")
                    // would throw.
                    if (editable.toString().length() > 0 && !editable.toString().equals(".")) {
                        list.get(i).setGrade(editable.toString());
                        // Example: price 1000, consumption 50, grade 30 gives 1000 × 50 × (0.01 ×
                        // 30) = 15000, formatted by DoubleMath.DF. A cleared consumption is stored
                        // as "0.00", which passes this length check and yields a total of 0.
                        if (list.get(i).getPrice().length() > 0 && list.get(i).getConsumption().length() > 0) {
                            String a = DoubleMath.DF(DoubleMath.mul(DoubleMath.mul(Double.parseDouble(list.get(i).getPrice()), Double.parseDouble(list.get(i).getConsumption())), DoubleMath.mul(0.01, Double.parseDouble(editable.toString()))));
                            list.get(i).setTotal_price(a);
                        }
                    } else {
                        list.get(i).setGrade("");
                        list.get(i).setTotal_price("0.00");
                    }
                    // Reports Vtag 1 with the raw field text, even when it is empty or ".".
                    listener.onClick(1, i, editable.toString());
                    viewHolder.highcarbon_totalprice.setText(list.get(i).getTotal_price() + "元");
                }
            }
        };

        TextWatcher consumptionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isok) {
                    if (editable.toString().length() > 0 && !editable.toString().equals(".")) {
                        list.get(i).setConsumption(editable.toString());

                        // Sums every row's consumption, including the value just stored; every row
                        // must therefore hold a parseable number, which is why a cleared row
                        // stores "0.00" rather than "".
                        double m = 0;
                        for (int g = 0; g < list.size(); g++) {
                            m = DoubleMath.add(m, Double.parseDouble(list.get(g).getConsumption()));
                            Log.e(TAG, "onClick: >>" + g + "个Consumption=" + list.get(g).getConsumption());
                        }
                        Log.e(TAG, "m= " + list.get(i).getTitle());
                        // Over 100, this row's own amount is zeroed and the remainder 100 minus
                        // all other rows is used instead. Example: other rows total 70 and the
                        // user types 50, so m = 120 and this row becomes 30.
                        if (m > 100) {
                            Log.e(TAG, "m= " + DoubleMath.sub(m, Double.parseDouble(list.get(i).getConsumption())));
                            // 总用量超过100时，当前项取剩余量
                            double g = 100;
                            list.get(i).setConsumption("0.00");
                            for (int j = 0; j < list.size(); j++) {
                                g = DoubleMath.sub(g, Double.parseDouble(list.get(j).getConsumption()));
                            }
                            // setText re-enters this watcher at once. The nested pass sums to
                            // exactly 100, takes the else branch, and stores the same value, so it
                            // does not loop. The double is written with Java's default formatting,
                            // for example "30.0".
                            viewHolder.highcarbon_production.setText(g + "");
                            list.get(i).setConsumption(g + "");

                        } else {
                            list.get(i).setConsumption(editable.toString());
                        }
                        // The total uses the stored consumption, which may be the capped value
                        // rather than the typed one.
                        if (list.get(i).getPrice().length() > 0 && list.get(i).getGrade().length() > 0) {
                            String a = DoubleMath.DF(DoubleMath.mul(DoubleMath.mul(Double.parseDouble(list.get(i).getPrice()), Double.parseDouble(list.get(i).getGrade())), DoubleMath.mul(0.01, Double.parseDouble(list.get(i).getConsumption()))));
                            list.get(i).setTotal_price(a);
                        }
                    } else {
                        // "0.00" keeps the summing loop parseable; onBindViewHolder shows it as
                        // blank.
                        list.get(i).setConsumption("0.00");
                        list.get(i).setTotal_price("0.00");
                    }
                    // Reports Vtag 2 with the stored, possibly capped, consumption, or an empty
                    // string when the field was cleared; a lone "." reports "0.00".
                    listener.onClick(2, i, editable.toString().length() > 0 ? list.get(i).getConsumption() : "");
                    viewHolder.highcarbon_totalprice.setText(list.get(i).getTotal_price() + "元");
                }
            }
        };

        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isok) {
                    if (editable.toString().length() > 0 && !editable.toString().equals(".")) {
                        list.get(i).setPrice(editable.toString());
                        if (list.get(i).getConsumption().length() > 0 && list.get(i).getGrade().length() > 0) {
                            // The factors are in a different order than in the other two watchers,
                            // but the product is the same: consumption × grade × price × 0.01.
                            String a = DoubleMath.DF(DoubleMath.mul(DoubleMath.mul(Double.parseDouble(list.get(i).getConsumption()), Double.parseDouble(list.get(i).getGrade())), DoubleMath.mul(0.01, Double.parseDouble(editable.toString()))));
                            list.get(i).setTotal_price(a);
                        }
                    } else {
                        list.get(i).setPrice("");
                        list.get(i).setTotal_price("0.00");
                    }
                    // Reports Vtag 3 with the raw price text.
                    listener.onClick(3, i, editable.toString());
                    viewHolder.highcarbon_totalprice.setText(list.get(i).getTotal_price() + "元");

                }
            }
        };
        viewHolder.highcarbon_grade.removeTextChangedListener(gradeWatcher);
        viewHolder.highcarbon_production.removeTextChangedListener(consumptionWatcher);
        viewHolder.highcarbon_price.removeTextChangedListener(priceWatcher);
        // The watchers are attached only after the fields were filled above, so binding's own
        // setText calls do not fire them and rewrite the item.
        viewHolder.highcarbon_grade.addTextChangedListener(gradeWatcher);
        viewHolder.highcarbon_production.addTextChangedListener(consumptionWatcher);
        viewHolder.highcarbon_price.addTextChangedListener(priceWatcher);

    }

    /**
     * 获取集合长度
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 内部类。创建item的holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by onCreateViewHolder rather than by the constructor.
         */
        TextView tv_title, highcarbon_totalprice;
        EditText highcarbon_grade, highcarbon_production, highcarbon_price;
        ImageView iv_delet, iv_add;


        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置点击接口回调
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Vtag is 1 for grade, 2 for consumption and 3 for price; text is the new value as described
     * at each call site.
     */
    public interface OnItemClickListener {
        /**
         * @param Vtag 哪个view被点击
         * @param i    第几个
         */
        void onClick(int Vtag, int i, String text);
    }

    public void setOnViewClickListener(HighCarbonAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    /**
     * Vtag is 1 for delete and 2 for add; i is the row's position at bind time.
     */
    public interface OnViewClickListener {
        /**
         * @param Vtag 哪个view被点击
         * @param i    第几个
         */
        void onClick(int Vtag, int i);
    }

    /**
     * 小数点过滤
     */
    public class MoneyValueFilter extends DigitsKeyListener {

        private static final String TAG = "MoneyValueFilter";
        /**
         * Maximum number of characters allowed after the dot; setDigits changes it and returns the
         * same filter for chaining.
         */
        private int digits = 2;

        public MoneyValueFilter() {
            // DigitsKeyListener with sign disallowed and decimal allowed, so the base filter keeps
            // only digits and a dot.
            super(false, true);
        }

        public MoneyValueFilter setDigits(int d) {
            digits = d;
            return MoneyValueFilter.this;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // A non-null result means the base filter dropped characters, so the checks below run
            // on its output instead.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);
            // if changed, replace the source
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }

            int len = end - start;


            //if deleting, source is empty and deleting can't break anything
            if (len == 0) {
                // An empty source is a deletion, which cannot add decimals.
                return source;
            }
            if (source.toString().equals(".")) {
                // A dot typed at the very start becomes "0.", for example in an empty field.
                if (dstart == 0) {
                    return "0.";
                }
            }
            if (!source.toString().equals(".")) {
                // Once the field is exactly "0", anything but a dot is rejected, so "05" cannot
                // form.
                if (dest.toString().equals("0")) {
                    return "";
                }
            }

            int dlen = dest.length();

            // If a dot lies before the insertion point, the new text lands in the decimals; their
            // count is the existing characters after the dot plus the inserted length. Example:
            // "12.3" plus "4" gives 1 + 1 = 2, which is accepted; "12.34" plus "5" gives 2 + 1 =
            // 3, which is rejected.
            for (int i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    // 小数点后字数大于设定值，不符合输入条件
                    return dlen - (i + 1) + len <= digits
                            ? new SpannableStringBuilder(source, start, end) : "";
                }
            }

            for (int i = start; i < end; ++i) {
                if (source.charAt(i) == '.') {
                    // An inserted dot would turn the existing characters after the insertion
                    // point, plus any source characters after the dot, into decimals. Example:
                    // inserting "." at index 2 of "12345" would leave 3 decimals, so it is
                    // rejected.
                    if (dlen - dend + (end - (i + 1)) > digits) {
                        return "";
                    } else {
                        break;  //doesn't push beyond the digits place
                    }
                }
            }
            return new SpannableStringBuilder(source, start, end);
        }
    }


}
