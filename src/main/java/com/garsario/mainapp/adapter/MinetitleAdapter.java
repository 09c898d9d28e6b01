/*
 * Binds a list of MIneTile entries into a RecyclerView, one item_home_title TextView per row,
 * taking the row's text, top drawable and text colour from the entry. The adapter-level isShow
 * flag sets how many rows are exposed: four while false, and the whole list once setisShow(true)
 * is called. setisShow triggers a full rebind, so the change shows at once.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MIneTile;

import java.util.List;

public class MinetitleAdapter extends RecyclerView.Adapter<MinetitleAdapter.ViewHolder> {


    private Context context;
    private List<MIneTile> list;
    /**
     * Collapsed/expanded switch read by getItemCount. It is public, so a direct write skips the
     * refresh that setisShow performs.
     */
    public boolean isShow = false;
    private MinetitleAdapter.OnItemClickListener listener;
    private MinetitleAdapter.OnViewClickListener listeners;




    public MinetitleAdapter(Context context){
        this.context=context;
    }
    public MinetitleAdapter(Context context, List<MIneTile> list){
        this.context=context;
        this.list=list;
    }


    public void setisShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MinetitleAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_title, viewGroup,false);
        MinetitleAdapter.ViewHolder holder=new MinetitleAdapter.ViewHolder(view);
        holder.productPriceBtn =  view.findViewById(R.id.productPriceBtn);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MinetitleAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.productPriceBtn.setText(list.get(position).getName());
        // getImg() is used as a drawable resource id and placed in the top slot of the compound
        // drawables, above the text, sized to its intrinsic bounds.
        viewHolder.productPriceBtn.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(list.get(position).getImg()), null, null);

        // The entry's own isShow flag is separate from the adapter's flag and picks the highlight
        // colour mine_t5 over the default mine_t6.
        if (list.get(position).isShow()){
            viewHolder.productPriceBtn.setTextColor(context.getResources().getColor(R.color.mine_t5));
        }else {
            viewHolder.productPriceBtn.setTextColor(context.getResources().getColor(R.color.mine_t6));
        }

    }

    @Override
    public int getItemCount() {
        // While collapsed the count is fixed at 4, so with ten entries only positions 0 to 3 are
        // bound; once expanded, all ten are.
        if (!isShow){
            return 4;
        }
        return list.size();
    }

    public void setOnItemClickListener(MinetitleAdapter.OnItemClickListener listener){
        this.listener=listener;
    }

    public void setOnViewClickListener(MinetitleAdapter.OnViewClickListener listeners){

        this.listeners=listeners;
    }
    public interface OnItemClickListener{
        void onClick(int position);
    }

    public interface OnViewClickListener{
        void onClick(int position);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView productPriceBtn;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
