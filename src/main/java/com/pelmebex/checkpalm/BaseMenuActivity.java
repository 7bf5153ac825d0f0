/*
 * Base options-menu activity: it fills the options menu from the disclaimer menu resource and
 * passes every selected item's id to OptionsMenuHandler, returning whatever that handler reports.
 * The pager fields are declared for subclasses to set up.
 */
package com.pelmebex.checkpalm;

import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.OptionsMenuHandler;
import com.viewpagerindicator.TitlePageIndicatorNested;

public abstract class BaseMenuActivity extends android.support.v4.app.FragmentActivity {

    /**
     * Package-private so subclasses in this package can assign them; nothing in this class reads
     * them.
     */
    CheckPalmTitlePagerAdapter pagerAdapter;
    ViewPager viewPager;
    TitlePageIndicatorNested titleIndicator;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.disclamer_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        return OptionsMenuHandler.handleMenuItem(this,item.getItemId());
    }

}
