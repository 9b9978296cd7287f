package app.quickadapter.base;

/**
 * Layouts served by BaseRecyclerViewAdapterHelper. The library R fields are not compile-time
 * constants, so these are read from R when the class loads.
 */
public final class LayoutIds {
    /**
     * 加载更多尾布局，含 ItemIds 中的四个状态视图
     */
    public static final int loadMoreView = com.chad.library.R.layout.brvah_quick_view_load_more;
}
