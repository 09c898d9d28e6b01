// Stand-in for NiceSpinner's listener (org.angmarch.views, not served by any registry): reports the picked item.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {

    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
