/*
 * Shows one editable row per list entry for grade, consumption and price, and writes each edit
 * straight back into the shared list. Each edit recomputes that entry's total and shows it with
 * the 元 suffix. MoneyValueFilter limits every field to unsigned decimals with at most two
 * fractional digits. Add and delete taps are passed to the registered OnViewClickListener with the
 * row position. Those taps clear isok, which stops the text watchers from writing to the list.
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

public class SiliconManganeseCNAdapter extends RecyclerView.Adapter<SiliconManganeseCNAdapter.ViewHolder> {
    private  String TAG="SiliconManganeseCNAdapter";
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Shared with the caller and never copied; getItemCount, the binding and every watcher read
     * and write this same list, so items added or removed outside must be followed by a notify
     * call.
     */
    public List<SiliconManganeseCn> list;
    /**
     * Read by all three watchers on every edit; the add and delete click handlers set it to false
     * before calling out.
     */
    public boolean isok=true;//控制加减回调所更新的位置 等于true不变
    private Context context;

    public SiliconManganeseCNAdapter(Context context, List<SiliconManganeseCn> list){
        this.context=context;this.list=list;
    }

    /**
     * Lets the superclass enforce digits and a single decimal point first, then applies extra
     * rules on the result.
     */
    public class MoneyValueFilter extends DigitsKeyListener {
        private static final String TAG = "MoneyValueFilter";
        private int digits = 2;
        public MoneyValueFilter() {
            // Unsigned and decimal, so a minus sign is never accepted but one point is.
            super(false, true);
        }
        public MoneyValueFilter setDigits(int d) {
            digits = d;
            return this;
        }
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A non-null result means the superclass changed the input, so the rest of the checks
            // run on that result.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }

            int len = end - start;

            // An empty insertion is a deletion and is always allowed.
            if (len == 0) {
                return source;
            }

            // A point typed at the very start becomes "0.", so the field never begins with a bare
            // point.
            if (source.toString().equals(".") && dstart == 0) {
                return "0.";
            }
            // When the field holds just "0", only a point may be added, which blocks entries such
            // as "05".
            if (!source.toString().equals(".") && dest.toString().equals("0")) {
                return "";
            }
            int dlen = dest.length();

            // Only a point before the cursor is found here; dlen-(i+1) counts all digits already
            // after it. For example, dest "3.14", typing one digit at the end: 4-2+1 = 3 > 2, so
            // the digit is rejected.
            for (int i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    return (dlen - (i + 1) + len > digits) ?
                            "" :
                            new SpannableStringBuilder(source, start, end);
                }
            }

            // When the inserted text brings a point, the digits after it plus the text after the
            // cursor must fit. For example, "1234" with the cursor after "1" and "." typed gives
            // (4-1)+0 = 3 > 2, so "1.234" is refused.
            for (int i = start; i < end; ++i) {
                if (source.charAt(i) == '.') {
                    if ((dlen - dend) + (end - (i + 1)) > digits)
                        return "";
                    else
                        break;
                }
            }

            return new SpannableStringBuilder(source, start, end);

        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Child views are looked up once here and kept in the holder, so binding does no lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.item_silimanganese_cn, parent, false);
        ViewHolder holder=new ViewHolder(view);
        holder.tv_title=view.findViewById(R.id.tv_title);
        holder.silimanganese_totalprice=view.findViewById(R.id.silimanganese_totalprice);
        holder.iv_delet=view.findViewById(R.id.iv_delet);
        holder.iv_add=view.findViewById(R.id.iv_add);
        holder.silimanganese_grade=view.findViewById(R.id.silimanganese_grade);
        holder.silimanganese_production=view.findViewById(R.id.silimanganese_production);
        holder.silimanganese_price=view.findViewById(R.id.silimanganese_price);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tv_title.setText(list.get(position).getTitle());
        // A recycled holder still carries the watchers of the row it showed before; removing them
        // first keeps the setText calls below from writing this row's text into another item.
        detachWatcher(viewHolder.silimanganese_grade);
        detachWatcher(viewHolder.silimanganese_production);
        detachWatcher(viewHolder.silimanganese_price);
        viewHolder.silimanganese_grade.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewHolder.silimanganese_production.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewHolder.silimanganese_price.setFilters(new InputFilter[]{new MoneyValueFilter()});
        viewHolder.silimanganese_grade.setText(list.get(position).getGrade());
        viewHolder.silimanganese_price.setText(list.get(position).getPrice());
        viewHolder.silimanganese_production.setText(list.get(position).getConsumption());
        viewHolder.silimanganese_totalprice.setText(list.get(position).getTotal_price()+"元");
        // A single row shows only add. With more rows, the last shows both, middle rows show only
        // delete, and the first shows neither, so the first row can never be deleted.
        if (list.size()==1){
            viewHolder.iv_add.setVisibility(View.VISIBLE);
            viewHolder.iv_delet.setVisibility(View.GONE);
        }else if (list.size()>1){
            if (position==list.size()-1){
                viewHolder.iv_add.setVisibility(View.VISIBLE);
                viewHolder.iv_delet.setVisibility(View.VISIBLE);
            }else if (position>0&&position<list.size()-1){
                viewHolder.iv_add.setVisibility(View.GONE);
                viewHolder.iv_delet.setVisibility(View.VISIBLE);
            }else {
                viewHolder.iv_add.setVisibility(View.GONE);
                viewHolder.iv_delet.setVisibility(View.GONE);
            }
        }

        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable gradez) {
                // Empty text or a lone "." clears the grade and resets the total to "0.00".
                // Otherwise the grade is stored, and the total is only recomputed when price and
                // consumption are both non-empty.
                if (isok){
                    Log.e(TAG, "afterTextChanged: "+position);
                    if (gradez.toString().length()>0&&!gradez.toString().equals(".")){
                        list.get(position).setGrade(gradez.toString());
//                    计算总价；
                        if (list.get(position).getPrice().length()>0&&list.get(position).getConsumption().length()>0){
                            // Combines price, consumption and 0.01 times the grade through
                            // DoubleMath.mul, then formats the result with DoubleMath.DF.
                            String mul = DoubleMath.DF( DoubleMath.mul(DoubleMath.mul( Double.parseDouble (list.get(position).getPrice()),Double.parseDouble (list.get(position).getConsumption()) ),DoubleMath.mul(0.01,Double.parseDouble(gradez.toString())))   ) ;
                            list.get(position).setTotal_price(mul);
                        }
                    }else {
                        list.get(position).setGrade("");
                        list.get(position).setTotal_price("0.00");
                    }
                    viewHolder.silimanganese_totalprice.setText(list.get(position).getTotal_price()+"元");
                }
            }
        };

        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable comsumptionz) {
                // Same pattern for consumption; the product uses the same three values and 0.01,
                // only grouped differently.
                if (isok){
                    if (comsumptionz.toString().length()>0&&!comsumptionz.toString().equals(".")){
                        list.get(position).setConsumption(comsumptionz.toString());
//                    计算总价；
                        if (list.get(position).getPrice().length()>0&&list.get(position).getGrade().length()>0){
                            String mul = DoubleMath.DF( DoubleMath.mul(DoubleMath.mul( Double.parseDouble (list.get(position).getPrice()),Double.parseDouble (list.get(position).getGrade()) ),DoubleMath.mul(0.01,Double.parseDouble(comsumptionz.toString())))   ) ;
                            list.get(position).setTotal_price(mul);
                        }
                    }else {
                        list.get(position).setConsumption("");
                        list.get(position).setTotal_price("0.00");
                    }
                    viewHolder.silimanganese_totalprice.setText(list.get(position).getTotal_price()+"元");
                }
            }
        };

        TextWatcher textWatcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable pricez) {
                // Same pattern for price, which needs grade and consumption to be present before a
                // total is computed.
                if (isok){
                    if (pricez.toString().length()>0&&!pricez.toString().equals(".")){
                        list.get(position).setPrice(pricez.toString());
//                    计算总价；
                        if (list.get(position).getGrade().length()>0&&list.get(position).getConsumption().length()>0){
                            String mul = DoubleMath.DF( DoubleMath.mul(DoubleMath.mul( Double.parseDouble (list.get(position).getGrade()),Double.parseDouble (list.get(position).getConsumption()) ),DoubleMath.mul(0.01,Double.parseDouble(pricez.toString())))   ) ;
                            list.get(position).setTotal_price(mul);
                        }
                    }else {
                        list.get(position).setPrice("");
                        list.get(position).setTotal_price("0.00");
                    }
                    viewHolder.silimanganese_totalprice.setText(list.get(position).getTotal_price()+"元");
                }
            }
        };

        viewHolder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the callback so the watchers store nothing while the caller
                // changes the list.
                isok=false;
                // Code 2 means add and code 1 below means delete, both with this row's position.
                listeners.onClick(2,position);
            }
        });

        viewHolder.iv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isok=false;
                listeners.onClick(1,position);
            }
        });

        // Attached only after the stored values are set above, so binding itself does not fire
        // them.
        viewHolder.silimanganese_grade.addTextChangedListener(textWatcher1);
        viewHolder.silimanganese_production.addTextChangedListener(textWatcher2);
        viewHolder.silimanganese_price.addTextChangedListener(textWatcher3);
        // Kept in the tag so detachWatcher can find and remove exactly this watcher on the next
        // bind.
        viewHolder.silimanganese_grade.setTag(textWatcher1);
        viewHolder.silimanganese_production.setTag(textWatcher2);
        viewHolder.silimanganese_price.setTag(textWatcher3);
    }

    /**
     * On the first bind the tag is still null, so nothing is removed.
     */
    private void detachWatcher(EditText editText) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }



    @Override
    public int getItemCount() {
        // Row count follows the shared list directly.
        return list.size();
    }


    //提供set方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Stored but not used anywhere in this adapter's code.
        this.listener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        // Must be set before any add or delete tap, because the click handlers call it directly.
        this.listeners = listener;
    }

    public interface OnItemClickListener{
        void onClick(int id, int position, String type);
    }

    public interface OnViewClickListener{
        /**
         * The id is 1 for delete or 2 for add, and position is the row position captured when the
         * row was bound.
         */
        void onClick(int id,int position);
    }

    /**
     * Its fields are filled in by onCreateViewHolder, not by the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_delet,iv_add;
        EditText silimanganese_grade,silimanganese_production,silimanganese_price;
        TextView tv_title,silimanganese_totalprice;
        ViewHolder(View view) {
            super(view);
        }
    }
}
