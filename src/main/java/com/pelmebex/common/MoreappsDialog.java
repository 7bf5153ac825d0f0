/*
 * Runs an activity listing other apps from a bundled JSON asset as a shuffled grid of icons and
 * names; tapping a cell opens that app's store page. The app list and the font are read once into
 * static fields and reused each time the screen opens again. Closing, by the button or the back
 * key, goes through closeDialog. If an interstitial ad is loaded, closeDialog shows it first and
 * finishes only once that ad is closed.
 */
package com.pelmebex.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.pelmebex.palmreader.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreappsDialog extends Activity {
    /**
     * Parsed once per process. Once set, even to a list cut short by a parse error, the file is
     * not read again.
     */
    private static ArrayList<MoreAppInfo> apps;
    /**
     * Loaded from fonts/playtime.ttf on first use and applied to each app name.
     */
    public static Typeface font;

    private void openStoreLink(Activity activity, String packageName) {
        String storeLink = "market://details?id=" + packageName;
        Intent iStore = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink));
        iStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            activity.startActivity(iStore);
        } catch (Exception ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        activity.finish();
    }

    private void closeDialog() {
        // With an ad ready, finishing moves into the ad's close callback, so the screen stays
        // until the ad is dismissed; this listener replaces any earlier one.
        if(InterstitialAdManager.getInstance(this).isLoaded()){
            InterstitialAdManager.getInstance(this).setListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    MoreappsDialog.this.finish();
                }
            });
            InterstitialAdManager.getInstance(this).showAd();
        }else {
            // With no ad ready, the manager is reset, which clears its stored activity so the next
            // getInstance builds a new ad with its caller.
            InterstitialAdManager.reset();
            this.finish();
        }
    }

    public void populateGrid(final Activity activity){
        if(font == null)
            font = Typeface.createFromAsset(activity.getAssets(), "fonts/playtime.ttf");

        // The file is expected as {"apps": [{"name", "icon", "pname"}, …]}; optString gives an
        // empty string for a missing key instead of throwing.
        if(apps == null) {
            StringBuilder jsonBuf = new StringBuilder();
            // The reader and its stream are closed once read, or when the read fails.
            try (InputStream is = activity.getAssets().open("moreapps/moreapps.json");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                String line = null;
                while ((line = reader.readLine()) != null) {
                    jsonBuf.append(line);
                }
            } catch (IOException e) {
                // A read error is only logged; whatever lines were read are still parsed below.
                Log.e(MoreappsDialog.class.getName(), e.getMessage());
            }
            apps = new ArrayList<MoreAppInfo>();
            try {
                JSONObject jsonObjectMain = new JSONObject(jsonBuf.toString());
                JSONArray jsonArray = jsonObjectMain.getJSONArray("apps");
                for (int i = 0; i < jsonArray.length(); i++) {
                    MoreAppInfo app = new MoreAppInfo();
                    app.name = jsonArray.getJSONObject(i).optString("name");
                    app.iconPath = jsonArray.getJSONObject(i).optString("icon");
                    app.packageName = jsonArray.getJSONObject(i).optString("pname");
                    apps.add(app);
                }
            } catch (JSONException e) {
                // A parse error ends the loop early; the entries added before it stay in apps.
                Log.e(MoreappsDialog.class.getName(), e.getMessage());
            }
        }
        // Shuffles the shared static list in place before the adapter is built. The click handler
        // reads the same list, so a tapped position still maps to the app drawn in that cell.
        Collections.shuffle(apps);
        AppsGridAdapter adapter = new AppsGridAdapter(activity, apps);
        GridView gridview = (GridView) activity.findViewById(R.id.appsgrid);
        gridview.setAdapter(adapter);
        Button closeButton = (Button) activity.findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                MoreAppInfo moreApp = apps.get(position);
                openStoreLink(activity, moreApp.packageName);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreappsdialog);
        populateGrid(this);
    }

    /**
     * Binds each MoreAppInfo to a cell, reusing the cell's views through an AppGridViewHolder kept
     * as the view tag.
     */
    class AppsGridAdapter extends ArrayAdapter<MoreAppInfo> {
        private final Activity activity;
        private final LayoutInflater inflater;

        public AppsGridAdapter(Activity activity, ArrayList<MoreAppInfo> listData) {
            super(activity, 0, listData);
            this.activity = activity;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppGridViewHolder grid;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.moreappsgriditemlayout, parent, false);
                grid = new AppGridViewHolder();
                grid.iconView = (ImageView) convertView.findViewById(R.id.gridItemBg);
                grid.nameView = (TextView) convertView.findViewById(R.id.appname);
                convertView.setTag(grid);
            } else {
                grid = (AppGridViewHolder) convertView.getTag();
            }
            MoreAppInfo info = getItem(position);
            // The icon is decoded from moreapps/ plus the entry's icon path on every bind. A
            // missing file is only logged, and the cell keeps the image it had, which in a
            // recycled cell is the earlier app's icon.
            try (InputStream in = activity.getAssets().open("moreapps/" + info.iconPath)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                grid.iconView.setImageBitmap(bitmap);
            } catch (IOException e) {
                Log.e(MoreappsDialog.class.getName(), e.getLocalizedMessage());
            }
            grid.nameView.setTypeface(font);
            grid.nameView.setText(info.name);
            return convertView;
        }
    }
    class AppGridViewHolder {
        ImageView iconView;
        TextView nameView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled here, and returning true keeps the
        // default back handling from running for it; repeats from a held key go to the default
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            closeDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the screen's start and stop to EasyTracker analytics.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

}
