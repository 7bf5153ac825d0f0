/*
 * Shows one picture and a heading for a category page. newInstance stores only the category name
 * in the arguments. onCreate maps that name to one of the first five DataStore.yourHandItems, then
 * decodes and scales that item's asset image. onCreateView puts the image and the item's
 * subCategoryName into the inflated layout. The savedContent string is the only value written to
 * the saved state.
 */
package com.pelmebex.yourhand.subcategories;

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

import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;
import com.pelmebex.yourhand.YourHandItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fragment class for a categories
 */
public final class CategoryImageFragment extends android.support.v4.app.Fragment
{

    /**
     * Each instance keeps its own category, taken from its arguments in onCreate.
     */
    private String                        category;

    private Context                       context;
    private YourHandItem                  item;
    /**
     * Defaults to "???" and is carried across recreation under the key "TestFragment:Content".
     */
    private String                        savedContent = "???";

    InputStream  stream = null;
    StringBuilder   builder  = new StringBuilder();

    /**
     * Decoded and scaled once in onCreate, and every later view creation reuses it.
     */
    private Bitmap                        image;
    private ImageView                     imageView;
    private RelativeLayout                layout;
    private TextView                      textView;

    /**
     * Create a new instance
     */
    public static android.support.v4.app.Fragment newInstance(String name, int number, String cat, Context c)
    {
        // name, number and c are ignored; cat goes into the arguments, which the system keeps
        // when it recreates the fragment.
        CategoryImageFragment fragment = new CategoryImageFragment();
        Bundle args = new Bundle();
        args.putString("category", cat);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Constructor of a new instance
     */
    public CategoryImageFragment()
    {

    }

    /**
     * Inflate the layout with appropriate image
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.sub_categ_type_frag_layout, container, false);

        layout = (RelativeLayout) rootView.findViewById(R.id.sub_categ_type_frag_id);
        imageView = (ImageView) layout.findViewById(R.id.sub_categ_type_frag_image);
        textView = (TextView) rootView.findViewById(R.id.sub_categ_type_frag_text);
        // image and item come from onCreate, which the lifecycle runs first.
        imageView.setImageBitmap(image);
        textView.setText(item.subCategoryName);

        return layout;
    }

    /**
     * Create the fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A restored state replaces the default only when it holds the key.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("TestFragment:Content"))
        {
            savedContent = savedInstanceState.getString("TestFragment:Content");
        }
        context = getActivity();
        // The arguments come from newInstance, so onCreate needs a fragment built that way.
        category = getArguments().getString("category");

        // Only these five exact, case-sensitive names select an item: "lines" is index 0, "mounts"
        // 1, "qualities" 2, "hands" 3 and "special symbols" 4.
        if (category.equals("lines"))
        {
            item = DataStore.yourHandItems.get(0);
        } else if (category.equals("mounts"))
        {
            item = DataStore.yourHandItems.get(1);
        } else if (category.equals("qualities"))
        {
            item = DataStore.yourHandItems.get(2);
        } else if (category.equals("hands"))
        {
            item = DataStore.yourHandItems.get(3);
        } else if (category.equals("special symbols"))
        {
            item = DataStore.yourHandItems.get(4);
        }

        // The item's position string serves as the asset path, and try-with-resources closes the
        // stream once decoding ends.
        try (InputStream in = context.getAssets().open(item.position))
        {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        // Both sides are multiplied by the same ratio and truncated to int. With a ratio of 1.5, a
        // 401x300 image becomes 601x450. Passing false turns filtering off.
        image = Bitmap.createScaledBitmap(image,
                (int) (image.getWidth() * PalmHomeScreen.widthRatio),
                (int) (image.getHeight() * PalmHomeScreen.widthRatio),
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
