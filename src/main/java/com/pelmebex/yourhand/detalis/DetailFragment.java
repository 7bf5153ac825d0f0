package com.pelmebex.yourhand.detalis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;
import com.pelmebex.yourhand.subcategories.SubCatItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fragment class for a categories
 */
public final class DetailFragment extends android.support.v4.app.Fragment
{

    /**
     * Each instance keeps its own values; the strings come from its arguments in onCreate.
     */
    private Context                       context;
    private SubCatItem                    item;
    private String                        title;
    private String                        name;
    private String                        assetPath;

    private String                        savedContent = "???";

    InputStream  stream = null;
    StringBuilder   builder  = new StringBuilder();

    private Bitmap bitmap;
    
    private ImageView detailImage;
    
    private RelativeLayout detailLayout;
    
    private TextView titleView;

    /**
     * Create a new instance
     */
    public static android.support.v4.app.Fragment newInstance(Context c, SubCatItem i, String n, String a, String t)
    {
        // The strings go into the arguments, which the system keeps when it recreates the
        // fragment.
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString("name", n);
        args.putString("title", t);
        args.putString("assetPath", a);
        fragment.setArguments(args);
        fragment.item = i;

        return fragment;
    }

    /**
     * Constructor of a new instance
     */
    public DetailFragment()
    {

    }

    /**
     * Inflate the layout with appropriate image
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.sub_categ_type_default_frag_layout, container, false);

        detailLayout = (RelativeLayout) rootView.findViewById(R.id.sub_categ_type_default_frag_detail_id);
        
        detailImage = (ImageView) detailLayout.findViewById(R.id.sub_categ_type_default_frag_detail_image);
        
        titleView = (TextView) rootView.findViewById(R.id.sub_categ_type_default_frag__detail_text);
        
        // bitmap is set in onCreate, which the fragment lifecycle runs before
        // onCreateView.
        detailImage.setImageBitmap(bitmap);
        titleView.setText(title);
        
        // The inner layout is returned, not rootView, so titleView is shown only if it sits inside
        // detailLayout.
        return detailLayout;
    }

    /**
     * Create the fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The key is only carried through save and restore; savedContent keeps its default of
        // "???" on a first start.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("TestFragment:Content"))
        {
            savedContent = savedInstanceState.getString("TestFragment:Content");
        }
        context = getActivity();
        name = getArguments().getString("name");
        title = getArguments().getString("title");
        assetPath = getArguments().getString("assetPath");

        try (InputStream in = context.getAssets().open(assetPath))
        {
            // If the asset cannot be opened or decoded, bitmap stays null and the page shows no
            // image.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        if (bitmap == null)
        {
            return;
        }

        // Both sides are scaled by the same widthRatio, which keeps the aspect ratio; for example
        // 400x300 at 1.5 gives 600x450. A ratio that drives either side to 0 makes
        // createScaledBitmap throw.
        bitmap = Bitmap.createScaledBitmap(bitmap,
                (int) (bitmap.getWidth() * PalmHomeScreen.widthRatio),
                (int) (bitmap.getHeight() * PalmHomeScreen.widthRatio),
                false);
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
