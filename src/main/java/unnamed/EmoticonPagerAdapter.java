/*
 * Pager adapter backed by two lists that the caller fills. The fragments list alone drives the
 * page count and which fragment each page shows.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmoticonPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Meant to line up with fragments by index; getItem and getCount here never read it.
     */
    public List<String> titles = new ArrayList<>();

    public EmoticonPagerAdapter(FragmentManager fm) {
        super(fm);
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
