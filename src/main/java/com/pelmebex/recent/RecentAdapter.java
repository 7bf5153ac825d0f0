/*
 * Binds a shared list of RecentItem objects to list rows, showing the list's last element in the
 * top row. Each row layout is inflated only when no recycled row is passed in; its two text views
 * are cached in a ViewHolder stored as the view's tag and reused on later calls. Each row shows
 * subCategoryName as the title and description as the text, cut to 32 characters plus "..." when
 * longer.
 */
package com.pelmebex.recent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.palmreader.R;

import java.util.ArrayList;

public class RecentAdapter extends BaseAdapter {

	/**
	 * Holds only the description for the row currently being bound, and is overwritten on every
	 * getView call.
	 */
	private String truncatedDescription = null;
	private ArrayList<RecentItem> items;
    private Context context;
    private LayoutInflater inflater;
    
    public RecentAdapter(ArrayList<RecentItem> items, Context c) {
        context = c;
        inflater = LayoutInflater.from(context);
        this.items = items;
	}

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Items are shown newest first, so positions are read from the end of the list.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A null convertView means the list has no recycled row to offer; inflating with
        // attachToRoot false leaves attaching the row to the ListView.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.griditem_recent_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.recent_listView_item_id);
            viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.recent_listView_item_desc_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With 3 items, position 0 reads index 2 and position 2 reads index 0.
        viewHolder.titleView.setText(items.get(items.size()-1-position).subCategoryName);
        // A 40-character description shows its first 32 characters plus "...", 35 in all; one of
        // exactly 32 characters is shown unchanged.
        if(items.get(items.size()-1-position).description.length() > 32)
        	truncatedDescription=items.get(items.size()-1-position).description.substring(0,32)+"...";
        else
        	truncatedDescription=items.get(items.size()-1-position).description;
        viewHolder.descriptionView.setText(truncatedDescription);

        return convertView;
    }
    
    class ViewHolder {
        TextView titleView;
        TextView descriptionView;
    }

}
