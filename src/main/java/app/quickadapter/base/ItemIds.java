package app.quickadapter.base;

/**
 * View ids inside LayoutIds.loadMoreView, served by BaseRecyclerViewAdapterHelper. Each one is a
 * state view of the load-more footer; only one of them is visible at a time.
 */
public final class ItemIds {
    /** 加载中 */
    public static final int loadingView = com.chad.library.R.id.load_more_loading_view;
    /** 加载完成，可继续加载 */
    public static final int completeView = com.chad.library.R.id.load_more_load_complete_view;
    /** 加载失败 */
    public static final int failView = com.chad.library.R.id.load_more_load_fail_view;
    /** 没有更多数据 */
    public static final int endView = com.chad.library.R.id.load_more_load_end_view;
}
