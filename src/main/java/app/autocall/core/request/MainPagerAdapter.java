/*
 * Feeds a view pager a fixed list of fragments by position. The list is kept by reference, not
 * copied, so its order is the page order and its size is the page count.
 */
package app.autocall.core.request;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main ViewPager's pages, in the order given. The page shown gets the user-visible hint,
 * which ActivityMain reads when it pauses.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
