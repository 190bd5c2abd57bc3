/*
 * Pages a ViewPager through fragments in the order they were added, each with a title at the same
 * index. addFragment keeps the two lists in step and tells the pager that the count changed.
 * getItem, getCount and getPageTitle then read the lists by position. The pages live in the given
 * activity's support fragment manager, and only the page on screen reaches the resumed state.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments; only the current page is resumed.
 */
public class FragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    /**
     * Runs parallel to titles: index i of each list belongs to the same page.
     */
    private final List<F> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public FragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    /**
     * Position of the first page of the given class, or -1.
     */
    public int indexOf(Class<?> clazz) {
        if (clazz == null) {
            return -1;
        }
        for (int i = 0; i < fragments.size(); i++) {
            // Matches only the exact class name, so a subclass of clazz does not match. With
            // duplicates, the lowest position wins.
            if (clazz.getName().equals(fragments.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
