// Stand-in for the pull-to-refresh listener (com.jwenfeng.library.pulltorefresh, not served by any registry).
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
