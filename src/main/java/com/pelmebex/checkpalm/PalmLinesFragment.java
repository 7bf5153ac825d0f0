/*
 * Shows the check-your-palm screen, with one image per palm line plus a community button, and
 * loads the palm question data the quiz screens need. onCreate fills DataStore's three category
 * fields from asset JSON files, and it runs before onCreateView wires any button. Each line button
 * goes through the shared interstitial ad manager. Either an ad is shown and the chosen line waits
 * in pendingLine until the ad closes, or the click is counted and launchLine opens the matching
 * quiz activity at once.
 */
package com.pelmebex.checkpalm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.pelmebex.common.DataStore;
import com.pelmebex.common.InterstitialAdManager;
import com.pelmebex.community.Community;
import com.pelmebex.palmreader.R;
import com.pelmebex.yourhand.PalmDataLoader;

public class PalmLinesFragment extends android.support.v4.app.Fragment {
/**
 * The activity this fragment is attached to, taken in onCreate; it must be an Activity
 * because of the casts below.
 */
private Context appContext;
	/**
	 * Saved and restored under the "TestFragment:Content" key, so it survives the fragment being
	 * recreated.
	 */
	private String fragmentContent = "???";
    private TextView titleView;
	
	private RelativeLayout handRoot;
	private ImageView lifelineButton;
    private ImageView fatelineButton;
    private ImageView heartlineButton;
    private ImageView headlineButton;
    private ImageView communityButton;

	/**
	 * Points at DataStore.thirdCategory after onCreate, where the logging loop reads it.
	 */
	private QuestionSet questionData = null;
	/**
	 * Line index 0 to 3 to open once an interstitial closes. At -1 no line is waiting, and the
	 * close listener then does nothing.
	 */
	private int pendingLine = -1;
	/**
	 * Factory method for this fragment class.
	 */
	public static android.support.v4.app.Fragment newInstance(String text,Context ctx)  {
		PalmLinesFragment fragment = new PalmLinesFragment();
		fragment.fragmentContent ="Standard dirction fragment";
		return fragment;
	}

    /**
     * Maps a line index to its quiz activity: 0 life, 1 fate, 2 heart, 3 head. Any other value
     * returns without starting anything. Indexes 1 to 3 also set FLAG_ACTIVITY_NEW_TASK, while
     * index 0 starts with default flags.
     */
    private void launchLine(int item) {
        Intent checkPalm = null;
        switch (item) {
            case 0:	{
                checkPalm= new Intent(appContext,LifeLineCheckPalm.class);
                break;
            }

            case 1:	{
                checkPalm= new Intent(appContext,FateLineCheckPalm.class);
                checkPalm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                break;
            }

            case 2:	{
                checkPalm= new Intent(appContext,HeartLineCheckPalm.class);
                checkPalm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            }

            case 3:	{
                checkPalm= new Intent(appContext,HeadLineCheckPalm.class);
                checkPalm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            }

            default:
                return;
        }
        appContext.startActivity(checkPalm);
    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       		// attachToRoot is false because the fragment manager attaches the returned view
       		// itself.
       		View view = inflater.inflate(R.layout.checkyourpalm_layout,container, false);
       		
       		handRoot = (RelativeLayout)view.findViewById(R.id.yourhand_id);
       		
            titleView = (TextView) view.findViewById(R.id.stdr_title);
            
            titleView.setTextColor(getResources().getColor(R.color.TitleText));
       		
       		lifelineButton =(ImageView)view.findViewById(R.id.lifeline_id);
            fatelineButton =(ImageView)view.findViewById(R.id.fateline_id);
            heartlineButton =(ImageView)view.findViewById(R.id.heartline_id);
            headlineButton =(ImageView)view.findViewById(R.id.headline_id);
            communityButton =(ImageView)view.findViewById(R.id.community_1);


       		lifelineButton.setOnClickListener(new View.OnClickListener() {   
       		public void onClick(View v) {

                // getInstance takes an Activity, which is why appContext must be the activity this
                // fragment is attached to.
                InterstitialAdManager instance = InterstitialAdManager.getInstance((Activity)appContext);


                // Installed before deciding whether to show an ad. When the ad closes, it opens
                // whatever line pendingLine names at that moment.
                instance.setListener(new AdListener() {
                    public void onAdClosed() {



                            if(pendingLine != -1){
                                launchLine(pendingLine);
                            }


                    }
                });


                // An ad is shown only when one is loaded and the manager's action count is -1 or
                // 1. Example: with a loaded ad and a count of 0, the click records one action and
                // launches at once; with a count of 1, the ad is shown and the launch waits for it
                // to close.
                if ((instance.getActionCount() == -1 && instance.isLoaded()) || (instance.getActionCount() == 1 && instance.isLoaded())) {

                    instance.showAd();
                    // Set after showAd; it is read only from onAdClosed, which runs when the user
                    // dismisses the ad.
                    pendingLine = 0;

                    return;
                }

                // No ad this time, so the click counts as one action and the line opens straight
                // away.
                instance.addActions(1);



                launchLine(0);

       		}
       		});

            // Opens the community screen directly, without the ad check the line buttons use.
            communityButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    Intent communityIntent =new Intent(getActivity(), Community.class);
                    PalmLinesFragment.this.startActivity(communityIntent);
                }
            });

      		
      		// Same ad-or-launch flow as the life line button, with index 1 for the fate line.
      		fatelineButton.setOnClickListener(new View.OnClickListener() {   
       		public void onClick(View v) {

                InterstitialAdManager instance = InterstitialAdManager.getInstance((Activity)appContext);


                instance.setListener(new AdListener() {
                    public void onAdClosed() {

                        if(pendingLine != -1){
                            launchLine(pendingLine);
                        }

                    }
                });

                if ((instance.getActionCount() == -1 && instance.isLoaded()) || (instance.getActionCount() == 1 && instance.isLoaded())) {

                    instance.showAd();
                    pendingLine = 1;

                    return;
                }

                instance.addActions(1);

                launchLine(1);

       		}
       		});
      		
      		// Same flow with index 2, the heart line.
      		heartlineButton.setOnClickListener(new View.OnClickListener() {   
       		public void onClick(View v) {

                InterstitialAdManager instance = InterstitialAdManager.getInstance((Activity)appContext);


                instance.setListener(new AdListener() {
                    public void onAdClosed() {


                            if(pendingLine != -1){
                                launchLine(pendingLine);
                            }


                    }
                });


                if ((instance.getActionCount() == -1 && instance.isLoaded()) || (instance.getActionCount() == 1 && instance.isLoaded())) {

                    instance.showAd();
                    pendingLine = 2;

                    return;
                }

                instance.addActions(1);

                launchLine(2);

       		}
       		});
      		
      		// Same flow with index 3, the head line.
      		headlineButton.setOnClickListener(new View.OnClickListener() {   
       		public void onClick(View v) {

                InterstitialAdManager instance = InterstitialAdManager.getInstance((Activity)appContext);


                instance.setListener(new AdListener() {
                    public void onAdClosed() {



                            if(pendingLine != -1){
                                launchLine(pendingLine);
                            }


                    }
                });


                if ((instance.getActionCount() == -1 && instance.isLoaded()) || (instance.getActionCount() == 1 && instance.isLoaded())) {

                    instance.showAd();
                    pendingLine = 3;

                    return;
                }

                instance.addActions(1);

                launchLine(3);
       		}
       		});

			return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restore the content string saved for this fragment
		if ((savedInstanceState != null) && savedInstanceState.containsKey("TestFragment:Content")) {
				fragmentContent = savedInstanceState.getString("TestFragment:Content");
		}
		// The system also recreates this fragment without newInstance, so the context comes from
		// the activity it is attached to.
		appContext = getActivity();

        // Runs on every creation of the fragment, so DataStore's categories are loaded again each
        // time the fragment is created.
        PalmDataLoader dataLoader = new PalmDataLoader();
        // Load the palm types data.
        dataLoader.loadPalmChecks(appContext,"check_palm.json");

        dataLoader.loadPalmQueries(appContext);

        // mainCategory is what QuestionBankActivityLifeLine reads, both its sections and its
        // category name, so it must be set before that activity is constructed.
        DataStore.mainCategory = dataLoader.loadPalmDetail(appContext,"check_palm_life_line_query_new _type.json");

        DataStore.secondCategory = dataLoader.loadPalmDetail(appContext,"check_palm_head_line_query_new _type.json");

        DataStore.thirdCategory = dataLoader.loadPalmDetail(appContext,"check_palm_heart_line_query_new _type.json");

        questionData = DataStore.thirdCategory;

        // Prints every item of the heart line set to standard output, one block per section, with
        // a line of stars after each section.
        for (int i = 0; i < questionData.sections.size(); i++) {
            System.out.println("Relation index : " + i);
            for (int j = 0; j < questionData.sections.get(i).items.size(); j++) {
                System.out.println("Header : " + questionData.sections.get(i).items.get(j).header);
                System.out.println("Que : " + questionData.sections.get(i).items.get(j).question);
                System.out.println("IfYes : " + questionData.sections.get(i).items.get(j).ifYes);
                System.out.println("IfNo : " + questionData.sections.get(i).items.get(j).ifNo);
                System.out.println("IfNotSure : " + questionData.sections.get(i).items.get(j).ifNotSure);
                System.out.println("Image : " + questionData.sections.get(i).items.get(j).image);
                System.out.println("LeftHandImage : " + questionData.sections.get(i).items.get(j).leftHandImage);


            }
            System.out.println("******************************");
        }

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("TestFragment:Content",fragmentContent);
	}

}
