// Stand-in for the geek banner's image loader (com.geek.banner, not served by any registry): fills a page's view from its entry.
package com.geek.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoader {

    void loadView(Context context, BannerEntry itemData, int position, View view);
}
