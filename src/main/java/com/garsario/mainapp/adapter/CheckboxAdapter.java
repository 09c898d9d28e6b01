/*
 * Lists products as plain CheckBox rows and keeps the checked ones as a set of series codes. The
 * constructor seeds the set from each product's isIscheck flag, getView reflects set membership,
 * and click listeners update it. getSelectItems exposes that same set to callers.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.Product;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CheckboxAdapter extends BaseAdapter {
    private Context context;
    private List<Product> infos;
    /**
     * Keyed by series code, so products that share a code are checked and unchecked together.
     */
    private Set<String> selectItems = new HashSet<>();
    private Product product;

    public CheckboxAdapter(Context context, List<Product> infos) {
        this.context = context;
        this.infos = infos;
        for (Product p : infos) {
            if (p.isIscheck()) {
                selectItems.add(p.getSeriesCode());
            }
        }
    }

    /**
     * Returns the live set itself, so it also reflects clicks made afterwards.
     */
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
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox checkBox = null;
        // Rows are recycled, so the text, tag, checked state and listener are rebound on every
        // call.
        if (convertView == null) {
            checkBox = new CheckBox(context);
            checkBox.setTextColor(context.getResources().getColor(R.color.black));
            checkBox.setTextSize(13);
        } else {
            checkBox = (CheckBox) convertView;

        }
        product = (Product) getItem(position);
        checkBox.setText(product.getSeriesName());
        // The tag is what the click listener below reads to update the set.
        checkBox.setTag(product.getSeriesCode());
        checkBox.setChecked(selectItems.contains(product.getSeriesCode()));
        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                // 使用该复选框自身的编码，而非最后绑定的条目
                if (cb.isChecked()) {
                    selectItems.add((String) cb.getTag());
                } else {
                    selectItems.remove((String) cb.getTag());
                }
            }

        });
        return checkBox;
    }

}
