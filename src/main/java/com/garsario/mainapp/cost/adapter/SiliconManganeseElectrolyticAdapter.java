/*
 * Shows a list of cost rows in a RecyclerView, each with an importer field, three numeric fields
 * (grade, price, consumption) and a computed cost. On each bind, onBindViewHolder detaches the
 * watchers a recycled holder still carries, fills the fields from the item, sets the add/delete
 * icons, and attaches new TextWatchers that write edits back into the list item at the bound
 * position. When all three numeric fields have values, an edit recomputes the item's total by
 * combining them with DoubleMath.mul and shows it. The shared isBoolean flag gates every watcher.
 * MoneyValueFilter keeps the numeric fields to unsigned decimals with two fractional digits by
 * default.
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
import com.garsario.mainapp.cost.bean.SiliconManganeseEletrolytic;
import com.garsario.mainapp.tools.DoubleMath;

import java.util.List;

/**
 * Item edits are written straight into the beans of the list passed in. The constructor stores
 * that list by reference without copying it, so the caller sees every change the text fields make.
 */
public class SiliconManganeseElectrolyticAdapter extends RecyclerView.Adapter<SiliconManganeseElectrolyticAdapter.ViewHolder> {

    public List<SiliconManganeseEletrolytic> list;
    /**
     * Every text watcher updates its item only while this is true. The add and delete clicks set
     * it to false, and nothing in this class sets it back. Because the field is public, only
     * outside code can turn the watchers on again.
     */
    public boolean isBoolean = true;
    private String TAG = "SiliconManganeseElectrolyticAdapter";
    private Context context;

    public SiliconManganeseElectrolyticAdapter(Context context, List<SiliconManganeseEletrolytic> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to the parent. RecyclerView adds the view
        // itself. The child views are looked up once here, so later binds can reuse them from the
        // holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_electrolytic_manganese, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.electrolytic_manganese_garner_cost = view.findViewById(R.id.electrolytic_manganese_garner_cost);
        holder.iv_delet = view.findViewById(R.id.iv_delet);
        holder.iv_add = view.findViewById(R.id.iv_add);
        holder.electrolytic_manganese_importer = view.findViewById(R.id.electrolytic_manganese_importer);
        holder.electrolytic_manganese_garner_grade = view.findViewById(R.id.electrolytic_manganese_garner_grade);
        holder.electrolytic_manganese_price = view.findViewById(R.id.electrolytic_manganese_price);
        holder.electrolytic_manganese_garner_production = view.findViewById(R.id.electrolytic_manganese_garner_production);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tv_title.setText(list.get(position).getTitle());
        // Only the three numeric fields get a MoneyValueFilter. The importer field accepts any
        // text. A new filter array is set on every bind and replaces any earlier one.
        viewHolder.electrolytic_manganese_garner_grade.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewHolder.electrolytic_manganese_price.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewHolder.electrolytic_manganese_garner_production.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // The old watchers must be removed before setText runs below. Otherwise setText would fire
        // the watchers left from the holder's previous binding, and those would write this row's
        // values into the item at the old position.
        removeWatcher(viewHolder.electrolytic_manganese_importer);
        removeWatcher(viewHolder.electrolytic_manganese_garner_grade);
        removeWatcher(viewHolder.electrolytic_manganese_price);
        removeWatcher(viewHolder.electrolytic_manganese_garner_production);
        viewHolder.electrolytic_manganese_importer.setText(list.get(position).getCountry());
        viewHolder.electrolytic_manganese_garner_grade.setText(list.get(position).getGrade());
        viewHolder.electrolytic_manganese_price.setText(list.get(position).getPrice());
        viewHolder.electrolytic_manganese_garner_production.setText(list.get(position).getConsumption());
        // The cost field shows the stored total_price with the 元 suffix. It is not recomputed
        // here, only by the numeric watchers.
        viewHolder.electrolytic_manganese_garner_cost.setText(list.get(position).getTotal_price() + "元");

        // With exactly three items, only the third row (position 2) shows the add icon, and no row
        // shows delete. With fewer than three items neither branch runs, so the icons keep the
        // visibility from the layout or from the holder's last binding.
        if (list.size() == 3) {
            if (position == 2) {
                viewHolder.iv_add.setVisibility(View.VISIBLE);
                viewHolder.iv_delet.setVisibility(View.GONE);
            } else {
                viewHolder.iv_add.setVisibility(View.GONE);
                viewHolder.iv_delet.setVisibility(View.GONE);
            }
        } else if (list.size() > 3) {
            // With more than three items, the last row shows both icons, and rows from position 2
            // up to the second-to-last show only delete. Positions 0 and 1 never get either icon.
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
        viewHolder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag stops all watchers from writing, so text changes caused by the
                // click's follow-up work do not alter the items.
                isBoolean = false;
                // Type 2 means add and type 1 means delete, each passed with the position captured
                // at bind time. The listener has no null check, so setOnViewClickListener must be
                // called before any icon is clicked.
                listeners.onClick(2, position);
            }
        });
        viewHolder.iv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBoolean = false;
                listeners.onClick(1, position);
            }
        });

        /**输入框监听*/
        //开始监听进口厂商的输入框
        TextWatcher et_importermTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Logs every change to the importer field at error level, with the bound position.
                Log.e(TAG, "afterTextChanged: " + position);

                if (isBoolean) {
                    // Both branches store the field's current text, so an empty field stores an
                    // empty string. Unlike the numeric watchers, this one never touches the total.
                    if (editable.toString().length() > 0) {
                        list.get(position).setCountry(editable.toString());
                    } else {
                        list.get(position).setCountry("");
                    }
                }
            }
        };

        //开始监听锰品位的输入框
        TextWatcher et_jinkouTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isBoolean) {
                    // A lone "." counts as empty, so Double.parseDouble is never given just a dot
                    // from this field.
                    if (editable.toString().length() > 0 && !editable.toString().equals(".")) {
                        list.get(position).setGrade(editable.toString());
                        //判断下是否有价格和原料消耗，如果有，计算吨纯锰土元
                        if (list.get(position).getPrice().length() > 0 && list.get(position).getConsumption().length() > 0) {
                            // The total is only recomputed when the other two stored fields are
                            // non-empty. If one is missing, the previous total_price stays in
                            // place, and the label is refreshed with that value.
                            double univalence = Double.parseDouble(list.get(position).getPrice());
                            double consumption = Double.parseDouble(list.get(position).getConsumption());
                            double grade = Double.parseDouble(editable.toString());
                            // The total is price, consumption and grade combined with two
                            // DoubleMath.mul calls, then formatted by DoubleMath.DF into the
                            // string that is stored and shown.
                            String total_price = DoubleMath.DF(DoubleMath.mul(DoubleMath.mul(univalence, consumption), grade));
                            list.get(position).setTotal_price(total_price);
                        }
                    } else {
                        // Emptying any one of the three numeric fields resets the total to "0.00",
                        // even if the other two still have values.
                        list.get(position).setGrade("");
                        list.get(position).setTotal_price("0.00");
                    }
                    // Only this row's cost label is updated directly. The adapter is not notified,
                    // so no other row is rebound.
                    viewHolder.electrolytic_manganese_garner_cost.setText(list.get(position).getTotal_price() + "元");
                }
            }
        };
        //开始监听均价的输入框
        TextWatcher et_averageTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isBoolean) {
                    if (editable.toString().length() > 0 && !editable.toString().equals(".")) {
                        list.get(position).setPrice(editable.toString());
                        //判断下是否有锰品位和原料消耗，如果有，计算吨纯锰土元
                        if (list.get(position).getGrade().length() > 0 && list.get(position).getConsumption().length() > 0) {
                            // The local names are swapped here: univalence holds the grade and
                            // grade holds the new price. The order does not change the result,
                            // because all three values are simply multiplied.
                            double univalence = Double.parseDouble(list.get(position).getGrade());
                            double consumption = Double.parseDouble(list.get(position).getConsumption());
                            double grade = Double.parseDouble(editable.toString());
                            String total_price = DoubleMath.DF(DoubleMath.mul(DoubleMath.mul(univalence, consumption), grade));
                            list.get(position).setTotal_price(total_price);
                        }
                    } else {
                        // Like the grade watcher, clearing the price or typing only "." empties it
                        // and sets the total to "0.00".
                        list.get(position).setPrice("");
                        list.get(position).setTotal_price("0.00");
                    }
                    viewHolder.electrolytic_manganese_garner_cost.setText(list.get(position).getTotal_price() + "元");
                }
            }
        };
        //开始监听原料消耗的输入框
        TextWatcher et_releaseTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isBoolean) {
                    if (editable.toString().length() > 0 && !editable.toString().equals(".")) {
                        list.get(position).setConsumption(editable.toString());
                        //判断下是否有锰品位和价格，如果有，计算吨纯锰土元
                        if (list.get(position).getGrade().length() > 0 && list.get(position).getPrice().length() > 0) {
                            // This is the same product as the other two watchers. Grade and price
                            // come from the item, and consumption comes from the edited text.
                            double univalence = Double.parseDouble(list.get(position).getGrade());
                            double consumption = Double.parseDouble(list.get(position).getPrice());
                            double grade = Double.parseDouble(editable.toString());
                            String total_price = DoubleMath.DF(DoubleMath.mul(DoubleMath.mul(univalence, consumption), grade));
                            list.get(position).setTotal_price(total_price);
                        }
                    } else {
                        list.get(position).setConsumption("");
                        list.get(position).setTotal_price("0.00");
                    }
                    viewHolder.electrolytic_manganese_garner_cost.setText(list.get(position).getTotal_price() + "元");
                }
            }
        };

        viewHolder.electrolytic_manganese_importer.addTextChangedListener(et_importermTextWatcher);
        // The watcher is kept as the view's tag so that removeWatcher can find and detach it on
        // the next bind of this holder.
        viewHolder.electrolytic_manganese_importer.setTag(et_importermTextWatcher);
        viewHolder.electrolytic_manganese_garner_grade.addTextChangedListener(et_jinkouTextWatcher);
        viewHolder.electrolytic_manganese_garner_grade.setTag(et_jinkouTextWatcher);
        viewHolder.electrolytic_manganese_price.addTextChangedListener(et_averageTextWatcher);
        viewHolder.electrolytic_manganese_price.setTag(et_averageTextWatcher);
        viewHolder.electrolytic_manganese_garner_production.addTextChangedListener(et_releaseTextWatcher);
        viewHolder.electrolytic_manganese_garner_production.setTag(et_releaseTextWatcher);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes the watcher that an earlier bind stored as the tag. On a freshly created holder the
     * tag is null, so nothing is removed.
     */
    private void removeWatcher(EditText et) {
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
    }

    /**
     * The holder only stores references to the views. onCreateViewHolder fills them in right after
     * construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, electrolytic_manganese_garner_cost;
        EditText electrolytic_manganese_importer, electrolytic_manganese_garner_grade, electrolytic_manganese_price, electrolytic_manganese_garner_production;
        ImageView iv_add, iv_delet;

        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * A second listener type with a string argument. Its setter stores it, but nothing in this
     * adapter calls it.
     */
    public interface OnItemClickListener {
        void onClick(int type, int postion, String bean);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the icon clicks from onBindViewHolder: type 2 for add and type 1 for delete,
     * together with the row position.
     */
    public interface OnViewClickListener {
        void onClick(int type, int postion);
    }

    private OnViewClickListener listeners;

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    /**
     * An inner class, so each instance is tied to the adapter. The super call with false and true
     * makes DigitsKeyListener accept digits and a decimal point but no sign.
     */
    public class MoneyValueFilter extends DigitsKeyListener {
        private static final String TAG = "MoneyValueFilter";
        private int digits = 2;
        public MoneyValueFilter() {
            super(false, true);
        }

        /**
         * Changes the allowed number of digits after the point and returns this, so it can be
         * chained onto the constructor.
         */
        public MoneyValueFilter setDigits(int d) {
            digits = d;
            return this;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // DigitsKeyListener first removes characters it does not accept. If it returns a
            // replacement, the checks below run on that replacement instead of the raw input.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);

            // if changed, replace the source
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }

            // This is the number of characters being inserted. A deletion inserts nothing, so it
            // is passed through unchanged.
            int len = end - start;

            // if deleting, source is empty
            // and deleting can't break anything
            if (len == 0) {
                return source;
            }

            //prevent "." to the first char
            if (source.toString().equals(".") && dstart == 0) {
                // Typing "." at the start of the field inserts "0." instead, so "." becomes "0.".
                return "0.";
            }

            //prevent the "0" to the first char
            if(!source.toString().equals(".") && dest.toString().equals("0")){
                // When the field holds exactly "0", any insertion other than "." is rejected. This
                // blocks inputs like "05", while "0." is still allowed.
                return "";
            }

            int dlen = dest.length();

            // Find the position of the decimal .
            for (int i = 0; i < dstart; i++) {
                // A dot before the cursor means the insertion goes into the fractional part.
                // Example: with "3.1" and "5" typed at the end, the dot is at 1, and 3-(1+1)+1 = 2
                // is not more than 2, so the result is "3.15". Typing "9" after that gives 4-2+1 =
                // 3, which is rejected.
                if (dest.charAt(i) == '.') {
                    // being here means, that a number has
                    // been inserted after the dot
                    // check if the amount of digits is right
                    return (dlen-(i+1) + len > digits) ?
                            "" :
                            new SpannableStringBuilder(source, start, end);
                }
            }

            for (int i = start; i < end; ++i) {
                // The inserted text contains a dot. The fractional digits are the dest characters
                // after dend plus the source characters after the dot. Example: with "1234", a "."
                // at 1 gives 3+0 = 3 and is rejected, while at 2 it gives 2 and "12.34" is
                // accepted.
                if (source.charAt(i) == '.') {
                    // being here means, dot has been inserted
                    // check if the amount of digits is right
                    if ((dlen - dend) + (end - (i+1)) > digits) {
                        return "";
                    } else {
                        return new SpannableStringBuilder(source, start, end);
                    }
                }
            }

            // if the dot is after the inserted part,
            // nothing can break
            return new SpannableStringBuilder(source, start, end);
        }
    }
}
