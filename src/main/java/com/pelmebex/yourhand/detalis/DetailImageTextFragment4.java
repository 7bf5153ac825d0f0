package com.pelmebex.yourhand.detalis;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * Shows a scaled asset image with text; the texts are kept in the fragment's arguments, so each
 * instance shows its own data, also when the system recreates it.
 */
public final class DetailImageTextFragment4 extends Fragment
{
	private String content = "???";

	private Context context;
	private RelativeLayout detailLayout;
	private TextView detailTextView;
	private Bitmap image;
	private ImageView detailImage;
	private String title, detailText;
	private SubCatItem subCategory;
	private String imagePath;
	/**
	 * Unused fields; the image stream is a local inside onCreate.
	 */
	InputStream inputStream = null;

	StringBuilder builder = new StringBuilder();

	public DetailImageTextFragment4()
	{
		super();
	}

	/**
	 * The texts go into the arguments, which the system keeps when it recreates the fragment.
	 */
	public static Fragment newInstance(
			Context context, SubCatItem subCategory,
			String title, String imagePath, String detailText)
	{
		DetailImageTextFragment4 f = new DetailImageTextFragment4();

		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("detailText", detailText);
		args.putString("imagePath", imagePath);
		f.setArguments(args);
		f.subCategory = subCategory;

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Inflate the layout containing an image and body text.
		View v = inflater.inflate(
				R.layout.sub_categ_type_default_frag_layout,
				container, false);
		detailLayout = (RelativeLayout) v
				.findViewById(R.id.sub_categ_type_default_frag_detail_id);
		detailImage = (ImageView) detailLayout
				.findViewById(R.id.sub_categ_type_default_frag_detail_image);
		detailTextView = (TextView) v
				.findViewById(R.id.sub_categ_type_default_frag__detail_text);

		// The bitmap was loaded and scaled in onCreate, which runs before this method.
		detailImage.setImageBitmap(image);
		detailTextView.setText(detailText);

		return detailLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null
				&& savedInstanceState
						.containsKey("TestFragment:Content"))
		{
			content = savedInstanceState.getString("TestFragment:Content");
		}
		context = getActivity();
		title = getArguments().getString("title");
		detailText = getArguments().getString("detailText");
		imagePath = getArguments().getString("imagePath");
		// Load image
		try
		{
			// the image is read from the assets folder
			AssetManager mngr = context
					.getAssets();

			// imagePath is relative to the assets folder.
			InputStream in = mngr.open(imagePath);

			// convert it using decodeStream method of BitMapFactory class
			image = BitmapFactory.decodeStream(in);
			in.close();

		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// An asset that cannot be read or decoded leaves the page without an image.
		if (image == null)
			return;
		// scale image
		int w = image.getWidth();
		int h = image.getHeight();

		// Example: a 400x300 image with widthRatio 1.5 becomes 600x450; the int casts truncate
		// fractions.
		image = Bitmap.createScaledBitmap(image, (int) (w * PalmHomeScreen.widthRatio),
				(int) (h * PalmHomeScreen.widthRatio),
				false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("TestFragment:Content", content);
	}
}
