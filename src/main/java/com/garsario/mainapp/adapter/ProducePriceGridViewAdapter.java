/*
 * Feeds a grid of product series names, one TextView cell each, with one cell drawn as selected.
 * The selection is the index held in selectorPosition. changeState moves it and redraws, and
 * getView compares each cell against it, colouring the selected cell white on the checked
 * background and the others black on the unchecked one. isShow caps the count at fifteen cells,
 * and a null list gives an empty grid.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.Product;

import java.util.List;

public class ProducePriceGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<Product> mList;
    /**
     * Defaults to 0, so the first cell appears selected until changeState is called.
     */
    private int selectorPosition;


    public boolean isShow = false;



    public ProducePriceGridViewAdapter(Context context, List<com.garsario.mainapp.entity.Product> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // With isShow set, a list of twenty series shows only the first 15. With 15 or fewer
        // entries, or with isShow off, every entry is shown.
        if (isShow){
            if (mList!= null && mList.size() > 15){
                return 15;
            }
            return (mList != null) ? mList.size() : 0;
        }
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (mList != null) ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return (mList != null) ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_produce_price_top_layout, null);
            viewHolder.textView = (TextView)convertView.findViewById(R.id.tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(mList.get(position).getSeriesName());

        if (selectorPosition == position) {
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.textView.setBackgroundResource(R.drawable.product_item_checked_bg);
        } else {
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.textView.setBackgroundResource(R.drawable.product_item_un_check_bg);
        }


        return convertView;
    }

    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }

    private class ViewHolder{
        TextView textView;
    }


}
