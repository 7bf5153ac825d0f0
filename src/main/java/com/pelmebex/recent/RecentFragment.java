/*
 * Shows the static DataStore.recentItems list in a ListView through RecentAdapter, with a notice
 * made visible when that list is empty. A row tap maps the row back to a list index by the same
 * end-first reversal the adapter uses, then starts DetailSubCatDescription with the entry's
 * category name, subcategory name and position as extras. The context used for both the adapter
 * and the launch is the attached activity, captured in onCreate, which the fragment lifecycle runs
 * before onCreateView. A content string is carried across recreation through the saved-state
 * bundle.
 */
package com.pelmebex.recent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.yourhand.detalis.DetailSubCatDescription;

public final class RecentFragment extends Fragment{

    private TextView gridTitle;
    private TextView noItemText;

	private String[] labels= null;
	private ListView listView;
	private Context appContext;
	RelativeLayout recentLayout;
   
    private String content;

    /**
     * Returns a new instance of this fragment; the context for starting activities is the
     * activity it is attached to, taken in onCreate.
     */
    public static Fragment newInstance(String sectionNumber, Context Acontext) {
        RecentFragment fragment = new RecentFragment();
        return fragment;
    }

    /**
     * The system recreates fragments through a public no-argument constructor, so this must stay.
     */
    public RecentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is present only after an earlier instance saved its state; otherwise content
        // stays null.
        if ((savedInstanceState != null)
                && savedInstanceState.containsKey("TestFragment:Content")) {
            content = savedInstanceState.getString("TestFragment:Content");
        }
        // The system also recreates this fragment without newInstance, so the context comes from
        // the activity it is attached to.
        appContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
        View rootView = inflater.inflate(R.layout.recent_grid_layout, container, false);
        
        recentLayout=(RelativeLayout) rootView.findViewById(R.id.recent_id);
        gridTitle = (TextView) rootView.findViewById(R.id.recent_grid_title);       
        gridTitle.setTextColor(getResources().getColor(R.color.TitleText));
        noItemText=(TextView)rootView.findViewById(R.id.noitem_notificationtext_recent);
        
        // Visibility is decided only when the view is created, so later changes to the list do not
        // update the notice until the view is rebuilt.
        if(DataStore.recentItems.isEmpty())
        	noItemText.setVisibility(View.VISIBLE);
        else
        	noItemText.setVisibility(View.INVISIBLE);
        
        
        listView = (ListView) rootView.findViewById(R.id.recent_grid_id);	
		// The adapter and the click handler below both read DataStore.recentItems, so they index
		// the same list in the same reversed order.
		RecentAdapter adapter = new RecentAdapter(DataStore.recentItems,appContext);
		listView.setAdapter(adapter);
	    
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
           	Intent recentPostIntent = new Intent(appContext,DetailSubCatDescription.class);
        	// With 5 items, tapping row 0 reads index 4, the last entry in the list; each extra
        	// repeats that index calculation.
        	recentPostIntent.putExtra("CategoryName", DataStore.recentItems.get(DataStore.recentItems.size()-1-position).categoryName);
    		recentPostIntent.putExtra("SubCatName",DataStore.recentItems.get(DataStore.recentItems.size()-1-position).subCategoryName);
    		recentPostIntent.putExtra("Position",DataStore.recentItems.get(DataStore.recentItems.size()-1-position).position);
    		
    		appContext.startActivity(recentPostIntent);
        	}
        });
	    
		return recentLayout;  
	    
	}
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null content is stored too, so on restore containsKey is true and content comes back
        // as null.
        outState.putString("TestFragment:Content", content);
    }
    
    public static int itemCount;
}
