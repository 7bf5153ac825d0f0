package com.pelmebex.checkpalm;

import android.content.Context;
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

import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the image and subtitle of the item chosen in DataStore.selectedIndex.
 */
public final class SubCategTypeFragment extends Fragment {
    private String content = "???";
    /**
     * Static, so every instance shares the value set by the last newInstance call.
     */
    private static String categoryName;
    /**
     * The activity this fragment is attached to, taken in onCreate.
     */
    private Context context;

    InputStream stream = null;
    StringBuilder builder = new StringBuilder();
    private ImageView imageView;
    private Bitmap bitmap;
    private RelativeLayout container;
    private TextView titleView;
    private QuestionItem detail;

    /**
     * Only categ is kept, in a static field; text, color and mContext are ignored.
     */
    public static Fragment newInstance(String text, int color, String categ,  Context mContext) {
        SubCategTypeFragment fragment = new SubCategTypeFragment();
        categoryName = categ;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.sub_categ_type_frag_layout,
                container, false);

        this.container = (RelativeLayout) rootView.findViewById(R.id.sub_categ_type_frag_id);
        imageView = (ImageView) this.container.findViewById(R.id.sub_categ_type_frag_image);
        titleView = (TextView) rootView.findViewById(R.id.sub_categ_type_frag_text);
        imageView.setImageBitmap(bitmap);

        // detail is set in onCreate, which must run before onCreateView or this
        // line throws.
        titleView.setText(detail.subtitle);

        return this.container;
    }

    /**
     * Reads the shared DataStore selection here, so selectedIndex must be valid before the
     * fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((savedInstanceState != null)
                && savedInstanceState.containsKey("TestFragment:Content"))
            content = savedInstanceState.getString("TestFragment:Content");

        // The system also recreates this fragment without newInstance, so the context comes from
        // the activity it is attached to.
        context = getActivity();
        this.detail = DataStore.checkPalmItems.get(DataStore.selectedIndex);

        try (InputStream in = context.getAssets().open(this.detail.imagePath)) {
            this.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A failed asset open leaves bitmap null and this call throws. Both sides use the same
        // widthRatio so the proportions hold.
        this.bitmap = Bitmap.createScaledBitmap(
                this.bitmap,
                (int)(this.bitmap.getWidth() * PalmHomeScreen.widthRatio),
                (int)(this.bitmap.getHeight() * PalmHomeScreen.widthRatio),
                false
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putString("TestFragment:Content", content);
    }

}
