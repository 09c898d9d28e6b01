package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.UpMenu;

import java.util.List;

/**
 * Supplies top-menu channels to a ListView or spinner through BaseAdapter, showing each
 * TopMenuBean's channel name in an item_home_page_new_content01 row. getView reuses convertView
 * when one is given and finds the row's TextView through a ViewHolder kept in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
public class ProductMenuAdapter extends BaseAdapter {

    public List<UpMenu.DataBean.TopMenuBean> articleSimInfoList;
    private Context context;

    public ProductMenuAdapter(Context context, List<UpMenu.DataBean.TopMenuBean> articleSimInfoList) {
        this.context = context;
        this.articleSimInfoList = articleSimInfoList;
    }

    @Override
    public int getCount() {
        return articleSimInfoList.size();
    }

    /** The channel name: the publish forms read the chosen product as getSelectedItem().toString(). */
    @Override
    public Object getItem(int i) {
        return articleSimInfoList.get(i).getChannelName();
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view;
        ViewHolder viewHolder;
        // A new row gets its holder stored in its tag, and a reused row reads that holder back.
        // The cast is valid only because every view this adapter returns was built in this branch.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_home_page_new_content01, null);
            viewHolder.newContentTitle = view.findViewById(R.id.newContentTitle);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.newContentTitle.setText(articleSimInfoList.get(i).getChannelName());

        return view;
    }

    private class ViewHolder {
        TextView newContentTitle;
    }
}
