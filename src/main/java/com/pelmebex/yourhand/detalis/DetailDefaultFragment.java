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
public final class DetailDefaultFragment extends android.support.v4.a.j
{

    /**
     * These fields are static, so every instance shares the values from the latest newInstance
     * call; a fragment created earlier reads the arguments of the one created after it.
     */
    private static Context                context;
    private static SubCatItem             item;
    private static String                 title;
    private static String                 name;
    private static String                 assetPath;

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
    public static android.support.v4.a.j newInstance(Context c, SubCatItem i, String n, String a, String t)
    {
        // The arguments go into static fields, not into a Bundle, so they are gone when the
        // process is recreated and context is then null in the create step.
        DetailDefaultFragment fragment = new DetailDefaultFragment();
        context = c;
        item = i;
        name = n;
        title = t;
        assetPath = a;

        return fragment;
    }

    /**
     * Constructor of a new instance
     */
    public DetailDefaultFragment()
    {

    }

    /**
     * Inflate the layout with appropriate image
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.sub_categ_type_default_frag_layout, container, false);

        detailLayout = (RelativeLayout) rootView.findViewById(R.id.sub_categ_type_default_frag_detail_id);
        
        detailImage = (ImageView) detailLayout.findViewById(R.id.sub_categ_type_default_frag_detail_image);
        
        titleView = (TextView) rootView.findViewById(R.id.sub_categ_type_default_frag__detail_text);
        
        // bitmap is set in the create step, which the fragment lifecycle runs before this view
        // step.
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
    public void a(Bundle savedInstanceState)
    {
        super.a(savedInstanceState);
        // The key is only carried through save and restore; savedContent keeps its default of
        // "???" on a first start.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("TestFragment:Content"))
        {
            savedContent = savedInstanceState.getString("TestFragment:Content");
        }

        try
        {
            // If the asset cannot be opened, bitmap stays null and the scaling below throws a
            // NullPointerException.
            bitmap = BitmapFactory.decodeStream(context.getAssets().open(assetPath));
        } catch (IOException e)
        {
            e.printStackTrace();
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
    public void e(Bundle outState)
    {
        super.e(outState);
        outState.putString("TestFragment:Content", savedContent);
    }
}
