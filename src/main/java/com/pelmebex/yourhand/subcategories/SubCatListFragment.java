package com.pelmebex.yourhand.subcategories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.recent.RecentItem;
import com.pelmebex.yourhand.detalis.DetailSubCatDescription;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Fragment class for a categories
 */
public final class SubCatListFragment extends android.support.v4.app.Fragment
{

    /**
     * Each instance keeps its own category, taken from its arguments in onCreate.
     */
    private Context                        context;
    private String                         category;
    private String                         savedContent = "???";

    private ListView                       listView;

    InputStream  stream = null;
    StringBuilder   builder  = new StringBuilder();

    private ArrayList<SubCatGroup>         groups;

    private String                         currentName;

    private ArrayList<String>                   names        = new ArrayList<String>();
    
    private ArrayList<String> descriptions = new ArrayList<String>();

    /**
     * Create a new instance
     */
    public static android.support.v4.app.Fragment newInstance(String name, int number, String cat, Context c)
    {
        SubCatListFragment fragment = new SubCatListFragment();
        // The category goes into the arguments, which the system keeps when it recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putString("category", cat);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Constructor of a new instance
     */
    public SubCatListFragment()
    {

    }

    /**
     * Inflate the layout with the sub categories list
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.sub_cat_list, container, false);

        listView = (ListView) rootView.findViewById(R.id.sub_cat_listView);
        // The same names and descriptions lists that onCreate filled are handed to the
        // adapter, so the row indexes match groups.
        listView.setAdapter(new SubCatListAdapter(context, names, descriptions));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                /**
                 * Handle recent items, when user clicks on a category, it's added to recent items list.
                 */
                RecentItem itemTemp = new RecentItem();
                // The position is stored as text because the RecentItem fields and the intent
                // extra are strings.
                itemTemp.categoryName = category;
                itemTemp.subCategoryName = names.get(position);
                itemTemp.position = Integer.toString(position);
                // Each group must hold at least one item; the first item's text is used as the
                // description.
                itemTemp.description = groups.get(position).items.get(0).text;
                
                // At most 4 recent items are kept, and the oldest is removed before a new one is
                // added. This only holds if the list never grows past 4 by another route.
                if (DataStore.recentItems.size() == 4)
                {
                    DataStore.removeFirstRecent();
                }
                DataStore.addRecent(itemTemp);
                
                // The receiving activity reads the "CategoryName", "SubCatName" and "Position"
                // extras.
                Intent intent = new Intent(context, DetailSubCatDescription.class);
                intent.putExtra("CategoryName", category);
                System.out.println("******************************************8" + names.get(position));
                intent.putExtra("SubCatName", names.get(position));
                intent.putExtra("Position", Integer.toString(position));
                context.startActivity(intent);
            }
            
            

        });

        return rootView;
    }

    /**
     * Create the fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if ((savedInstanceState != null) && savedInstanceState.containsKey("TestFragment:Content"))
        {
            savedContent = savedInstanceState.getString("TestFragment:Content");
        }
        context = getActivity();
        category = getArguments().getString("category");

        // Each category maps to a different DataStore list. The order is not numeric: "mounts"
        // uses Four and "qualities" uses Two. For any other category groups stays null and the
        // loop throws.
        if (category.equals("lines"))
        {
            groups = DataStore.subcategoriesOne;
        } else if (category.equals("mounts"))
        {
            groups = DataStore.subcategoriesFour;
        } else if (category.equals("qualities"))
        {
            groups = DataStore.subcategoriesTwo;
        } else if (category.equals("hands"))
        {
            groups = DataStore.subcategoriesFive;
        } else if (category.equals("special symbols"))
        {
            groups = DataStore.subcategoriesThree;
        }

        // The lists are appended to, not cleared, so running onCreate twice on one instance
        // doubles the rows.
        for (int i = 0; i < groups.size(); i++)
        {
            currentName = groups.get(i).name;
            names.add(currentName);
            
            descriptions.add(groups.get(i).items.get(0).text);
        }
    }

    /**
     * Save the instance
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("TestFragment:Content", savedContent);
    }
}
