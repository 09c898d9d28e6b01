// Stand-in for NiceSpinner (org.angmarch.views, not served by any registry): a text view that drops down its items and shows the picked one.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * attachDataSource shows the first item; a tap drops down all items, and picking one shows it
 * and calls the item-click listener, then the item-selected listener.
 */
public class NiceSpinner extends AppCompatTextView {

    private final List<Object> items = new ArrayList<>();
    private final ListPopupWindow popup;
    private SpinnerTextFormatter<Object> spinnerTextFormatter;
    private SpinnerTextFormatter<Object> selectedTextFormatter;
    private OnSpinnerItemSelectedListener selectedListener;
    private AdapterView.OnItemClickListener clickListener;
    private int selectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        // No arrow is drawn in this stub, unlike NiceSpinner, which shows a drop-down arrow at the
        // end of its text unless it is hidden.
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                select(position);
                if (clickListener != null) {
                    clickListener.onItemClick(parent, view, position, id);
                }
                if (selectedListener != null) {
                    selectedListener.onItemSelected(NiceSpinner.this, view, position, id);
                }
            }
        });
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!items.isEmpty()) {
                    popup.show();
                }
            }
        });
    }

    private CharSequence text(SpinnerTextFormatter<Object> formatter, Object item) {
        return formatter != null ? formatter.format(item) : String.valueOf(item);
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        // This stub's drop-down lists every item, the one shown included; NiceSpinner's own
        // drop-down leaves out the item that is currently selected.
        popup.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(text(spinnerTextFormatter, items.get(position)));
                return view;
            }
        });
        select(0);
    }

    private void select(int position) {
        selectedIndex = position;
        setText(position < items.size() ? text(selectedTextFormatter, items.get(position)) : "");
    }

    public Object getItemAtPosition(int position) {
        return items.get(position);
    }

    public Object getSelectedItem() {
        return items.get(selectedIndex);
    }

    @SuppressWarnings("unchecked")
    public void setSpinnerTextFormatter(SpinnerTextFormatter<?> formatter) {
        spinnerTextFormatter = (SpinnerTextFormatter<Object>) formatter;
    }

    @SuppressWarnings("unchecked")
    public void setSelectedTextFormatter(SpinnerTextFormatter<?> formatter) {
        selectedTextFormatter = (SpinnerTextFormatter<Object>) formatter;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        clickListener = listener;
    }
}
