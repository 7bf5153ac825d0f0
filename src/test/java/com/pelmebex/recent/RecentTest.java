/*
 * Tests the recent tab on the fourth home page. It shows its empty notice until groups are opened,
 * then lists the opened groups newest first with a shortened description, and tapping a row opens
 * that group's detail screen. The second test checks that RecentViewActivity shows the extras it
 * was started with.
 */
package com.pelmebex.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelmebex.Host;
import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;
import com.pelmebex.yourhand.detalis.DetailSubCatDescription;
import com.pelmebex.yourhand.subcategories.YourHandSubCat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentTest {

    @Test
    public void recentTabListsOpenedGroupsNewestFirst() {
        PalmHomeScreen home = Host.openHome();
        View empty = Host.page(home, R.id.pager, 3);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noitem_notificationtext_recent).getVisibility());

        Host.page(home, R.id.pager, 1).findViewById(R.id.qualities_id).performClick();
        Host.idle();
        YourHandSubCat screen = (YourHandSubCat) Host.open(Host.started(home));
        ListView groups = (ListView) Host.page(screen, R.id.yourhand_sub_cat_pager, 1).findViewById(R.id.sub_cat_listView);
        // Opens group 0 and then group 1, so group 1 is the newest and must head the list.
        groups.performItemClick(null, 0, 0);
        groups.performItemClick(null, 1, 1);

        // A new home screen is built so that its recent page lists what the clicks above recorded.
        PalmHomeScreen again = Robolectric.buildActivity(PalmHomeScreen.class).setup().get();
        View page = Host.page(again, R.id.pager, 3);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.noitem_notificationtext_recent).getVisibility());
        ListView list = (ListView) page.findViewById(R.id.recent_grid_id);
        assertEquals(2, list.getAdapter().getCount());
        View top = list.getAdapter().getView(0, null, list);
        assertEquals("thumb", Host.text(top, R.id.recent_listView_item_id));
        String description = DataStore.subcategoriesTwo.get(1).items.get(0).text;
        // The description is cut to its first 32 characters plus "...", so a 40-character text
        // shows as 35; the text must be at least 32 characters long for substring.
        assertEquals(description.substring(0, 32) + "...", Host.text(top, R.id.recent_listView_item_desc_id));

        // Row 1 is the older entry, group 0 of qualities, so the detail screen is asked for
        // fingers at position "0", a string.
        list.performItemClick(null, 1, 1);
        Intent opened = Host.started(again);
        assertEquals(DetailSubCatDescription.class.getName(), opened.getComponent().getClassName());
        assertEquals("qualities", opened.getStringExtra("CategoryName"));
        assertEquals("fingers", opened.getStringExtra("SubCatName"));
        assertEquals("0", opened.getStringExtra("Position"));
    }

    @Test
    public void recentViewShowsItsExtras() {
        Intent intent = new Intent().putExtra("Category", "mounts")
                .putExtra("SubCategory", "images/mounts.png").putExtra("Position", "2");
        RecentViewActivity view = Robolectric.buildActivity(RecentViewActivity.class, intent).setup().get();

        assertEquals("mounts", Host.text(view.getWindow().getDecorView(), R.id.title_recent_id));
        // Position is shown as plain text, and the SubCategory extra, an image path, must leave a
        // drawable in the image view.
        assertEquals("2", Host.text(view.getWindow().getDecorView(), R.id.text_recent_id));
        assertNotNull(((ImageView) view.findViewById(R.id.image_recent_id)).getDrawable());
    }
}
