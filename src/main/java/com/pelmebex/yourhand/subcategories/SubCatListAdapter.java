/*
 * Feeds a ListView with rows built from two parallel string lists, one title and one shortened
 * description per row. Recycled row views are reused through a holder kept in each view's tag.
 */
package com.pelmebex.yourhand.subcategories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.palmreader.R;

import java.util.ArrayList;

/**
 * This adapter is responsible for creating sub categories list.
 */
public class SubCatListAdapter extends BaseAdapter
{

    private Context       context;

    private String        title;

    private String        description;

    /**
     * Held by reference. getCount uses only this list, so descriptions needs at least as many
     * entries.
     */
    private ArrayList<String>  titles;
    
    private ArrayList<String> descriptions;

    /**
     * Holder of rows elements
     */
    private class ViewHolder
    {
        public TextView title;

        public TextView description;
    }

    /**
     * Public constructor of this adapter
     */
    public SubCatListAdapter(Context context, ArrayList<String> t, ArrayList<String> d)
    {
        this.context = context;
        titles = t;
        descriptions = d;
    }

    /**
     * Get titles number
     */
    @Override
    public int getCount()
    {
        return titles.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, boxed as an Integer, not list data.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Get appropriate item
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;
        ViewHolder holder = new ViewHolder();
        // A new row is inflated and its two text views are stored as its tag. A recycled row gets
        // its views back from that tag.
        if (convertView == null)
        {
            view = mInflater.inflate(R.layout.listview_item, null);
            holder.title = (TextView) view.findViewById(R.id.listView_item_id);
            holder.description = (TextView) view.findViewById(R.id.listView_item_desc_id);
            view.setTag(holder);
        } else
        {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        
        title = titles.get(position);
        holder.title.setText(title);
        description = descriptions.get(position);
        // Descriptions over 36 characters become their first 30 plus "...". A 40-character text
        // turns into 33 characters, while a 36-character one stays whole.
        if(description.length() > 36)
        {
            description = description.substring(0, 30) + "...";
        }
        holder.description.setText(description);

        return view;
    }

}
