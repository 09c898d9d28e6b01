/*
 * Feeds one page of a paged grid, showing a slice of a shared list of labels with a matching icon
 * above each label. The page index and page size fix which slice this adapter covers, and every
 * position it is given is shifted by index times size to reach the entry in the full list. The
 * label list and the icon list are indexed the same way, so they must line up entry by entry. Rows
 * are reused through a holder stored in each view's tag.
 */
package com.garsario.mainapp.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsario.mainapp.R;

import java.util.List;

public class MyGridViewAdpter extends BaseAdapter{

    private Context context;
    private List<String> list;
    private List<Integer> img;
    private int mIndex;      //当前页的索引数
    private int mPargerSize; //每页的条数

    public MyGridViewAdpter(Context context, List<String> list, List<Integer> img, int mIndex, int mPargerSize) {
        this.context = context;
        this.list = list;
        this.img = img;
        this.mIndex = mIndex;
        this.mPargerSize = mPargerSize;
    }

    @Override
    public int getCount() {
        //总共的数量
        int allSource = list.size();
        //到当前页末尾为止的数量
        int pageSource = (mIndex+1)*mPargerSize;
        // With ten labels and eight per page, page zero gives eight items because ten is above
        // eight, and page one gives ten minus eight, which is two.
        if (allSource>pageSource){
            return mPargerSize;

        }else {
            return  (allSource-(mIndex*mPargerSize));
        }
    }

    @Override
    public String getItem(int position) {
        // Maps the position on this page to the full list: on page two with eight per page,
        // position three is entry nineteen.
        int realPosition = position + mIndex * mPargerSize;
        return list.get(realPosition);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPargerSize;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view=null;
        ViewHolder holder = null;
        // A new view and holder are made only when no recycled view is given; otherwise the holder
        // stored in the tag saves repeated view lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            view= View.inflate(context, R.layout.item_home_title, null);
            holder.productPriceBtn = (TextView) view.findViewById(R.id.productPriceBtn);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        int realPosition = position + mIndex * mPargerSize;
        holder.productPriceBtn.setText(list.get(realPosition));
        // The icon comes from the same index as the label and is drawn above the text at its
        // natural size.
        holder.productPriceBtn.setCompoundDrawablesWithIntrinsicBounds(
                null, context.getResources().getDrawable(img.get(realPosition)), null, null);
        return view;

    }
    static class ViewHolder {
        private TextView productPriceBtn;

    }

}
