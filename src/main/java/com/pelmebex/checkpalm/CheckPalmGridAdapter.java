/*
 * Fills a grid with one cell per entry of the titles list, each showing an image read from the
 * app's assets and a text label. The three lists are parallel and indexed by the same position, so
 * imagePaths and subtitles must hold at least as many entries as titles or getView throws. Each
 * bind decodes the cell's image again and scales it by PalmHomeScreen.widthRatio before showing
 * it.
 */
package com.pelmebex.checkpalm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CheckPalmGridAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<String> titles;
    private ArrayList<String> subtitles;
    private ArrayList<String> imagePaths;

    private String currentSubtitle;
    private String currentTitle;
    private Bitmap currentBitmap;

    /**
     * Keeps a cell's two child views so a recycled cell skips findViewById; it travels with the
     * cell as its view tag.
     */
    private class CheckPalmViewHolder {
        public TextView label;
        public ImageView image;
    }

    public CheckPalmGridAdapter(Context context, ArrayList<String> maintext,  ArrayList<String> subtext,
                                ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.titles = maintext;
        this.subtitles = subtext;
    }

    @Override
    public int getCount() {
        // Only titles sets the count, so that list decides how many cells the grid asks for.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not an entry; code that needs the data indexes the lists
        // passed to the constructor.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CheckPalmViewHolder holder = new CheckPalmViewHolder();

        // A new cell is inflated and gets its holder as tag; a recycled cell brings back its
        // holder from the tag, so binding needs no further lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.checkpalm_gridview_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.checkpalm_gridView_item_image);
            holder.label = (TextView) convertView.findViewById(R.id.checkpalm_gridView_item_id);

            convertView.setTag(holder);
        } else {
            holder = (CheckPalmViewHolder) convertView.getTag();
        }

        try (InputStream in = context.getAssets().open(imagePaths.get(position))) {
            this.currentBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // One ratio scales both sides and so keeps the aspect: a 200×100 asset with widthRatio 1.5
        // becomes 300×150, and the int casts drop any fraction; false turns off filtering while
        // scaling.
        this.currentBitmap = Bitmap.createScaledBitmap(
                currentBitmap,
                (int)(currentBitmap.getWidth() * PalmHomeScreen.widthRatio),
                (int)(currentBitmap.getHeight() * PalmHomeScreen.widthRatio),
                false
        );

        this.currentTitle = titles.get(position);
        holder.label.setText(currentTitle);

        this.currentSubtitle = subtitles.get(position);
        holder.image.setImageBitmap(this.currentBitmap);

        return convertView;
    }
}
