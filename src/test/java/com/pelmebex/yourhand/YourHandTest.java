/*
 * Tests the your-hand path from the home icons to the detail pages. openCategory taps an icon on
 * the second home page, runs the main looper so the started screen can appear, and opens the
 * YourHandSubCat it started. openGroup taps a row of that screen's list and opens the
 * DetailSubCatDescription. The tests check what each screen shows against the lists in DataStore,
 * that recent items keep only the newest four, that recreated screens keep the category and group
 * of their own intent, and that a detail page whose image is missing still shows its text.
 */
package com.pelmebex.yourhand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelmebex.Host;
import com.pelmebex.common.DataStore;
import com.pelmebex.community.Community;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;
import com.pelmebex.recent.RecentItem;
import com.pelmebex.yourhand.detalis.DetailSubCatDescription;
import com.pelmebex.yourhand.subcategories.SubCatItem;
import com.pelmebex.yourhand.subcategories.YourHandSubCat;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class YourHandTest {

    /** Taps a your-hand icon on the home screen and opens the screen it starts. */
    static YourHandSubCat openCategory(PalmHomeScreen home, int iconId) {
        Host.page(home, R.id.pager, 1).findViewById(iconId).performClick();
        Host.idle();
        return (YourHandSubCat) Host.open(Host.started(home));
    }

    /** Taps a group of the sub-category list and opens the screen it starts. */
    static DetailSubCatDescription openGroup(YourHandSubCat screen, int row) {
        ListView list = (ListView) Host.page(screen, R.id.yourhand_sub_cat_pager, 1)
                .findViewById(R.id.sub_cat_listView);
        // The row view is null when the list has not laid out that child; the position and id
        // carry the choice.
        list.performItemClick(list.getChildAt(row), row, row);
        return (DetailSubCatDescription) Host.open(Host.started(screen));
    }

    @Test
    public void iconsOpenTheirCategoryFirstAfterTheAdThenAtOnce() {
        PalmHomeScreen home = Host.openHome();
        View page = Host.page(home, R.id.pager, 1);

        // Nothing starts on the first tap itself; the screen starts only after Host.idle, in line
        // with the interstitial's show() posting onAdClosed to the main looper.
        page.findViewById(R.id.lines_id).performClick();
        assertNull(shadowOf(home).peekNextStartedActivity());
        Host.idle();
        Intent first = Host.started(home);
        assertEquals(YourHandSubCat.class.getName(), first.getComponent().getClassName());
        assertEquals("lines", first.getStringExtra("CategoryName"));

        // The second tap starts its screen at once, with no idle in between.
        page.findViewById(R.id.mounts_id).performClick();
        assertEquals("mounts", Host.started(home).getStringExtra("CategoryName"));

        int[] icons = { R.id.qualities_id, R.id.hands_id, R.id.special_symbol };
        String[] names = { "qualities", "hands", "special symbols" };
        for (int i = 0; i < icons.length; i++) {
            page.findViewById(icons[i]).performClick();
            Host.idle();
            assertEquals(names[i], Host.started(home).getStringExtra("CategoryName"));
        }

        // The community icon on the same page starts Community directly.
        page.findViewById(R.id.community_1).performClick();
        assertEquals(Community.class.getName(), Host.started(home).getComponent().getClassName());
    }

    @Test
    public void subCategoryScreenShowsTheCategoryThenListsItsGroups() {
        PalmHomeScreen home = Host.openHome();
        YourHandSubCat screen = openCategory(home, R.id.lines_id);

        View about = Host.page(screen, R.id.yourhand_sub_cat_pager, 0);
        assertEquals(DataStore.yourHandItems.get(0).subCategoryName, Host.text(about, R.id.sub_categ_type_frag_text));
        ImageView image = (ImageView) about.findViewById(R.id.sub_categ_type_frag_image);
        // The category image is scaled to 120 pixels times PalmHomeScreen.widthRatio, truncated to
        // int; a ratio of 1.5 gives 180.
        assertEquals((int) (120 * PalmHomeScreen.widthRatio),
                ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        ListView list = (ListView) Host.page(screen, R.id.yourhand_sub_cat_pager, 1)
                .findViewById(R.id.sub_cat_listView);
        assertEquals(DataStore.subcategoriesOne.size(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("major lines", Host.text(row, R.id.listView_item_id));
        String first = DataStore.subcategoriesOne.get(0).items.get(0).text;
        // List rows cut the description to 30 characters plus "...", while the recent tab uses 32.
        assertEquals(first.substring(0, 30) + "...", Host.text(row, R.id.listView_item_desc_id));

        DetailSubCatDescription detail = openGroup(screen, 1);
        Intent opened = detail.getIntent();
        assertEquals("lines", opened.getStringExtra("CategoryName"));
        assertEquals("minor lines", opened.getStringExtra("SubCatName"));
        assertEquals("1", opened.getStringExtra("Position"));
        // Opening a group appends it to DataStore.recentItems, with the full text of its first
        // item as the description.
        RecentItem recent = DataStore.recentItems.get(DataStore.recentItems.size() - 1);
        assertEquals("minor lines", recent.subCategoryName);
        assertEquals(DataStore.subcategoriesOne.get(1).items.get(0).text, recent.description);
    }

    @Test
    public void recentItemsKeepTheNewestFour() {
        PalmHomeScreen home = Host.openHome();
        // Fills recentItems to four before one more group is opened, so the oldest entry, old 0,
        // has to go.
        for (int i = 0; i < 4; i++) {
            RecentItem old = new RecentItem();
            old.categoryName = "lines";
            old.subCategoryName = "old " + i;
            old.description = "old";
            DataStore.recentItems.add(old);
        }
        openGroup(openCategory(home, R.id.mounts_id), 0);

        assertEquals(4, DataStore.recentItems.size());
        assertEquals("old 1", DataStore.recentItems.get(0).subCategoryName);
        // The new group is appended at the end, so the list stays in age order with the newest
        // last.
        assertEquals("finger mounts", DataStore.recentItems.get(3).subCategoryName);
    }

    @Test
    public void detailScreenPagesThroughTheGroupsItems() {
        DetailSubCatDescription detail = openGroup(openCategory(Host.openHome(), R.id.lines_id), 1);
        List<SubCatItem> items = DataStore.subcategoriesOne.get(1).items;

        PagerAdapter adapter = ((ViewPager) detail.findViewById(R.id.yourhand_sub_cat_detail_pager)).getAdapter();
        assertEquals(items.size(), adapter.getCount());
        // The expected titles show a cut: "sun line", eight characters, stays whole, while the
        // second title appears as its first ten characters plus "...".
        assertEquals("sun line", adapter.getPageTitle(0));
        assertEquals("mercury li...", adapter.getPageTitle(1));
        for (int i = 0; i < 2; i++) {
            View page = Host.page(detail, R.id.yourhand_sub_cat_detail_pager, i);
            assertEquals(items.get(i).text, Host.text(page, R.id.sub_categ_type_default_frag__detail_text));
            assertNotNull(((ImageView) page.findViewById(R.id.sub_categ_type_default_frag_detail_image)).getDrawable());
        }
    }

    /**
     * Builds the extras a detail screen reads, with Position as a decimal string, not an int.
     */
    static Intent group(String category, String name, int position) {
        return new Intent().putExtra("CategoryName", category).putExtra("SubCatName", name)
                .putExtra("Position", Integer.toString(position));
    }

    @Test
    public void recreatedScreensKeepTheirOwnCategoryAndGroup() {
        Host.openHome();
        ActivityController<YourHandSubCat> lines = Robolectric.buildActivity(YourHandSubCat.class,
                new Intent().putExtra("CategoryName", "lines")).setup();
        // A second screen for another category is built before lines is recreated, so the checks
        // below fail if the recreated screen picks up the later category instead of its own
        // intent's.
        Robolectric.buildActivity(YourHandSubCat.class, new Intent().putExtra("CategoryName", "mounts")).setup();
        lines.recreate();
        View about = Host.page(lines.get(), R.id.yourhand_sub_cat_pager, 0);
        assertEquals(DataStore.yourHandItems.get(0).subCategoryName, Host.text(about, R.id.sub_categ_type_frag_text));
        ListView list = (ListView) Host.page(lines.get(), R.id.yourhand_sub_cat_pager, 1).findViewById(R.id.sub_cat_listView);
        assertEquals("major lines", Host.text(list.getAdapter().getView(0, null, list), R.id.listView_item_id));

        ActivityController<DetailSubCatDescription> minor = Robolectric.buildActivity(DetailSubCatDescription.class,
                group("lines", "minor lines", 1)).setup();
        // The same check for the detail screen: mounts group 0 is built in between, and minor's
        // pages must still come from lines group 1.
        Robolectric.buildActivity(DetailSubCatDescription.class, group("mounts", "finger mounts", 0)).setup();
        minor.recreate();
        List<SubCatItem> items = DataStore.subcategoriesOne.get(1).items;
        for (int i = 0; i < items.size(); i++) {
            View page = Host.page(minor.get(), R.id.yourhand_sub_cat_detail_pager, i);
            assertEquals(items.get(i).text, Host.text(page, R.id.sub_categ_type_default_frag__detail_text));
        }
    }

    @Test
    public void detailPageWhoseImageCannotBeReadShowsItsText() {
        YourHandSubCat screen = openCategory(Host.openHome(), R.id.lines_id);
        SubCatItem item = DataStore.subcategoriesOne.get(0).items.get(3);
        // Points item 3 of the first lines group at an asset that cannot be read; the change is
        // made in the shared DataStore list.
        item.assetPath = "images/none.png";
        DetailSubCatDescription detail = openGroup(screen, 0);
        View page = Host.page(detail, R.id.yourhand_sub_cat_detail_pager, 3);
        assertEquals(item.text, Host.text(page, R.id.sub_categ_type_default_frag__detail_text));
        ImageView image = (ImageView) page.findViewById(R.id.sub_categ_type_default_frag_detail_image);
        // The image view still holds a BitmapDrawable, but one without a bitmap.
        assertNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
