/*
 * Feeds an ExpandableListView from two index-aligned lists: entry i of groupList names a channel
 * and entry i of childList holds the maps for that channel's products. Counts and items are read
 * straight from these lists, and group and child ids are their positions, consistent with
 * hasStableIds returning false. Group and child rows share one TextView layout through
 * getTextView; groups are drawn bold and children in the default face.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ProductBean;

import java.util.List;
import java.util.Map;

/**
 * Products not yet followed, grouped by channel. Group maps hold the channel name under "Group";
 * child maps hold a ProductBean under "Child". groupList and childList are index-aligned.
 */
public class UnAttentionListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<Map<String, Object>> groupList;
    private List<List<Map<String, Object>>> childList;

    public UnAttentionListViewAdapter(Context context, List<Map<String, Object>> groupList, List<List<Map<String, Object>>> childList) {
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // childList needs an entry for every group index: with three groups it must hold at least
        // three lists, an empty one for a channel with no products.
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv = getTextView(convertView, parent);
        // Set explicitly because the recycled view may last have shown a child row in the default
        // face.
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        // String.valueOf turns a missing "Group" entry into the text "null" instead of throwing.
        tv.setText(String.valueOf(groupList.get(groupPosition).get("Group")));
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView tv = getTextView(convertView, parent);
        // Resets the face, since a recycled view may last have been drawn bold as a group header.
        tv.setTypeface(Typeface.DEFAULT);
        // The cast requires the "Child" value to be a ProductBean; another type throws
        // ClassCastException, and a missing entry gives null, which fails at getProductName.
        ProductBean productBean = (ProductBean) childList.get(groupPosition).get(childPosition).get("Child");
        tv.setText(productBean.getProductName());
        return tv;
    }

    private TextView getTextView(View convertView, ViewGroup parent) {
        // A convertView is reused as it is, so the cast below assumes item_unattention's root is a
        // TextView, for group and child rows alike.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unattention, parent, false);
        }
        return (TextView) convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable, or the fragment's OnChildClickListener never fires.
        return true;
    }
}
