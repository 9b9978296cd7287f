/*
 * Supplies a fixed list of fragments to a ViewPager2, one page per entry, using the page position
 * directly as the list index.
 */
package app.fragment.pager;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentPageAdapter extends FragmentStateAdapter {

  public List<Fragment> fragments;

  public FragmentPageAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
    super(fragmentActivity);
    this.fragments = fragments;
  }

  @Override
  public Fragment createFragment(int position) {
    return fragments.get(position);
  }

  @Override
  public int getItemCount() {
    // A null list reports zero pages instead of throwing.
    return fragments == null ? 0 : fragments.size();
  }
}
