// Stand-in for the geek banner's entry (com.geek.banner, not served by any registry): what a page shows and the text beside it.
package com.geek.banner.loader;

public interface BannerEntry {

    /** A path, URL or resource that the image loader understands. */
    Object getBannerPath();

    String getIndicatorText();
}
