/*
 * A clickable TextView that keeps its own copy of the items and shows the selected item's
 * String.valueOf text. A click opens a single-choice AlertDialog, and a pick there goes through
 * select, which updates the text and then notifies the listener.
 */
package com.garsario.mainapp.view.materialspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择：显示选中的一项，点击后弹出列表，选中后显示该项并回调OnItemSelectedListener。
 * setItems和setSelectedIndex只改显示，不回调。
 */
public class MaterialSpinner extends TextView {
    /**
     * Filled only by setItems, which copies the caller's list.
     */
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * Selects the first item. An empty list clears the text, which setSelectedIndex alone would
     * leave as it was because it ignores out-of-range positions.
     */
    public <T> void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        setSelectedIndex(0);
        if (items.isEmpty()) {
            setText("");
        }
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public boolean performClick() {
        // Any OnClickListener runs first; the dialog opens only when there are items, with the
        // current selection checked.
        boolean handled = super.performClick();
        if (!items.isEmpty()) {
            CharSequence[] names = new CharSequence[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(items.get(i));
            }
            new AlertDialog.Builder(getContext())
                    .setSingleChoiceItems(names, selectedIndex, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            select(which);
                        }
                    })
                    .show();
        }
        return handled;
    }

    @SuppressWarnings("unchecked")
    private void select(int position) {
        setSelectedIndex(position);
        if (onItemSelectedListener != null) {
            // Fires even when the already-selected item is picked again; position also serves as
            // the id.
            onItemSelectedListener.onItemSelected(this, position, position, items.get(position));
        }
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }
}
