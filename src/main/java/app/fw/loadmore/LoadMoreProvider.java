/*
 * Defines the load-more footer contract: a subclass inflates the footer and hands back its
 * loading, complete, fail and end views. updateLoadMoreStatus then shows the view for the given
 * status and hides the others. Every getter is called on each update, and setViewVisible
 * dereferences the result, so each getter must return a non-null view found in the holder.
 */
package app.fw.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <pre>
 *     desc  : 加载更多状态 提供者
 * </pre>
 *
 */
public abstract class LoadMoreProvider {

  /**
   * 加载更多布局
   * @param parent parent
   * @return view
   */
  public abstract View inflateView(ViewGroup parent);

  public abstract View getCompleteView(BaseViewHolder holder);

  public abstract View getFailView(BaseViewHolder holder);

  public abstract View getLoadingView(BaseViewHolder holder);

  public abstract View getEndView(BaseViewHolder holder);

  /**
   * position is not read here; only the status decides which view shows.
   */
  public void updateLoadMoreStatus(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
    switch (loadMoreStatus) {
      case Complete: {
        setViewVisible(getLoadingView(holder), false);
        setViewVisible(getCompleteView(holder), true);
        setViewVisible(getFailView(holder), false);
        break;
      }
      case Loading: {
        setViewVisible(getLoadingView(holder), true);
        setViewVisible(getCompleteView(holder), false);
        setViewVisible(getFailView(holder), false);
        break;
      }
      case Fail: {
        setViewVisible(getLoadingView(holder), false);
        setViewVisible(getCompleteView(holder), false);
        setViewVisible(getFailView(holder), true);
        break;
      }
      // End returns early because it sets the end view itself; the other three cases break out and
      // hide the end view after the switch.
      case End: {
        setViewVisible(getLoadingView(holder), false);
        setViewVisible(getCompleteView(holder), false);
        setViewVisible(getFailView(holder), false);
        setViewVisible(getEndView(holder), true);
        return;
      }
      // Any other status leaves every view as it was.
      default:
        return;
    }
    setViewVisible(getEndView(holder), false);
  }

  public final void setViewVisible(View view,boolean visible){
    // GONE rather than INVISIBLE, so hidden state views take no space in the footer.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

}
