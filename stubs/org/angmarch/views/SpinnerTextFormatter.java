// Stand-in for NiceSpinner's text formatter (org.angmarch.views, not served by any registry): the text an item shows.
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter<T> {

    Spannable format(T item);
}
