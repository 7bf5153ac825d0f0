/*
 * Stand-in for the shrunk support-library name android.support.v4.a.s: a thin adapter that hands
 * on to android.support.v4.app.FragmentPagerAdapter from support-v4 19.1.0.
 */
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class s extends FragmentPagerAdapter {

    public s(o fm) {
        super(fm.manager);
    }

    /** getItem. */
    public abstract Fragment a(int position);

    /** getCount. */
    public abstract int b();

    /** getPageTitle. */
    public CharSequence c(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }
}
