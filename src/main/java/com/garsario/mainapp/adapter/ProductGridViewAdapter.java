/*
 * Builds a grid of toggle tiles, one CheckBox per product series, styled as a text button with no
 * check mark. getView reuses a recycled CheckBox or creates one, then sets its text, tag and
 * checked styling from the product at that position. Taps add or remove the series code in
 * selectItems, and getSelectItems returns that same set so callers can read the user's choice.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.Product;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<Product> infos;
    /**
     * Holds series codes toggled on by taps; nothing here clears it, so selections persist as
     * tiles scroll and are rebuilt.
     */
    private Set<String> selectItems = new HashSet<>();
    /**
     * Shared scratch field rewritten by every getView and every click; the click handler reloads
     * it from position instead of trusting its current value.
     */
    private Product product;

    public ProductGridViewAdapter(Context context, List<Product> infos) {
        this.context = context;
        this.infos = infos;
    }

    public Set<String> getSelectItems() {
        return selectItems;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CheckBox item = null;
        if (convertView == null) {
            item = new CheckBox(context);
            // With the button drawable removed, the background and text colour are the only signs
            // of the checked state.
            item.setButtonDrawable(null);
            item.setGravity(Gravity.CENTER);
            item.setBackgroundResource(R.drawable.product_item_un_check_bg);
            item.setTextColor(context.getResources().getColor(R.color.black));
            item.setTextSize(13);
        } else {
            item = (CheckBox) convertView;
        }
        product = (Product) getItem(position);
        item.setText(product.getSeriesName());
        item.setTag(product.getSeriesCode());
        // A tile shows checked when its product starts checked or its code is in selectItems.
        // selectItems changes only on taps, so a product that starts checked is not in the set
        // until it is toggled.
        boolean checked = product.isIscheck() || selectItems.contains(product.getSeriesCode());
        item.setChecked(checked);
        item.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.black));
        item.setBackgroundResource(checked ? R.drawable.product_item_checked_bg : R.drawable.product_item_un_check_bg);
        // A new listener is set on each bind so it captures this call's position, replacing the
        // one from the tile's earlier use.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                product = (Product) getItem(position);
                // CheckBox flips its checked state before the click listener runs, so isChecked
                // here is the state after the tap.
                if (((CheckBox) v).isChecked()) {
                    selectItems.add(product.getSeriesCode());
                    ((CheckBox) v).setTextColor(context.getResources().getColor(R.color.white));
                    ((CheckBox) v).setBackgroundResource(R.drawable.product_item_checked_bg);
                } else {
                    selectItems.remove(product.getSeriesCode());
                    ((CheckBox) v).setTextColor(context.getResources().getColor(R.color.black));
                    ((CheckBox) v).setBackgroundResource(R.drawable.product_item_un_check_bg);
                }
            }
        });
        return item;
    }
}
