/*
 * Shows the sub-items of the selected check-palm entry as an image grid and opens a detail screen
 * for the tapped cell. onCreate reads DataStore.checkPalmItems at DataStore.selectedIndex and
 * copies each item's asset path, key and text into three parallel lists. onCreateView then wraps
 * those lists in a CheckPalmGridAdapter. This relies on Android running onCreate before
 * onCreateView, which gives a non-null context and filled lists.
 */
package com.pelmebex.checkpalm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.yourhand.subcategories.SubCatItem;

import java.io.InputStream;
import java.util.ArrayList;

public final class CheckPalmSubCatFragment extends Fragment {
    private String content = "???";
    /**
     * Static, so all instances share whatever the most recent newInstance call stored.
     */
    private static String categoryName;
    /**
     * The activity this fragment is attached to, taken in onCreate.
     */
    private Context context;

    InputStream stream = null;
    StringBuilder builder = new StringBuilder();
    private GridView gridView;
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<String> subtitles = new ArrayList<String>();
    /**
     * Filled in onCreate and handed to the adapter by reference, so the adapter sees
     * these same lists.
     */
    private ArrayList<String> images = new ArrayList<String>();
    private ArrayList<SubCatItem> subCategories;

    /**
     * Stores categ in the shared static field rather than in the fragment's arguments, so a
     * fragment the system recreates sees only what the last call stored.
     */
    public static Fragment newInstance(String text, int color, String categ,  Context mContext) {
        CheckPalmSubCatFragment fragment = new CheckPalmSubCatFragment();
        categoryName = categ;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.checkpalm_sub_cat_list,
                container, false);

        gridView = (GridView) rootView.findViewById(R.id.checkpalm_cat_listView);
        gridView.setAdapter(new CheckPalmGridAdapter(context, titles, subtitles, images));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent newIntent = new Intent(context, DetailedCheckPalm.class);
                // The position is sent as a decimal string that the receiving screen has to parse;
                // tapping the third cell sends "2".
                newIntent.putExtra("DetailedPosition", Integer.toString(position));
                context.startActivity(newIntent);
            }
        });

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the value onSaveInstanceState wrote under the same key; without it content
        // stays "???".
        if ((savedInstanceState != null)
                && savedInstanceState.containsKey("TestFragment:Content"))
            content = savedInstanceState.getString("TestFragment:Content");

        // The system also recreates this fragment without newInstance, so the context comes from
        // the activity it is attached to.
        context = getActivity();
        // selectedIndex must be a valid index into checkPalmItems when this fragment is created,
        // or get throws.
        this.subCategories = DataStore.checkPalmItems.get(DataStore.selectedIndex).items;

        // Index i fills the same slot in all three lists, which lets the adapter pair image, title
        // and subtitle by position.
        for(int i = 0; i < subCategories.size(); i++) {
            images.add(subCategories.get(i).assetPath);
            titles.add(subCategories.get(i).key);
            subtitles.add(subCategories.get(i).text);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TestFragment:Content", content);
    }

}
