/*
 * Shows each CommonItemListBean as a name label with an EditText and keeps the item's cotent in
 * step with the text. onCreateViewHolder attaches one TextWatcher per holder that writes the
 * trimmed text into holder.item, and onBindViewHolder points holder.item at the current item only
 * after loading that item's saved text. Edits therefore survive scrolling and recycling. The list
 * is held by reference, so the caller finds the typed values in the same objects it passed in.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.Enrollees;

import java.util.List;

/**
 * The meeting's own enrolment fields: one labelled input per item. What is typed goes straight
 * into the item's cotent, which EnrolleesActivity checks and sends.
 */
public class ErollCommentAdapter extends RecyclerView.Adapter<ErollCommentAdapter.ViewHolder> {
    private Context context;
    private List<Enrollees.THJDataBean.CommonItemListBean> list;

    public ErollCommentAdapter(Context context, List<Enrollees.THJDataBean.CommonItemListBean> list) {
        this.context = context;
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        EditText ed_content;
        /**
         * The item this row currently edits; it is null while a bind is in progress, which keeps
         * the watcher from writing.
         */
        Enrollees.THJDataBean.CommonItemListBean item;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_enroll_comment, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.tv_name = view.findViewById(R.id.tv_name);
        holder.ed_content = view.findViewById(R.id.ed_content);
        // One watcher per holder; it writes into whichever item the holder shows at the moment.
        holder.ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (holder.item != null) {
                    // Trimmed on every change, so typing " abc " stores "abc" while the box still
                    // shows the spaces.
                    holder.item.setCotent(s.toString().trim());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is detached first so that showing its text does not write into the old item.
        holder.item = null;
        holder.tv_name.setText(list.get(position).getName());
        // For a field named 姓名 the hint reads 请输入姓名.
        holder.ed_content.setHint("请输入" + list.get(position).getName());
        holder.ed_content.setText(list.get(position).getCotent());
        holder.item = list.get(position);
    }

    @Override
    public int getItemCount() {
        // The constructor stores the list without a null check, so it must be non-null before the
        // RecyclerView asks for a count.
        return list.size();
    }
}
