package com.pelmebex.tips;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class TipsManager is created to load palmistry tips from tips.json and manage
 * the palmistry tips load from tips.json
 * 
 *
 */

public class TipsManager {

	// list of Tip
	public ArrayList<Tip> tips = new ArrayList<Tip>();
	private Context context;
	/**
	 * Holds the index last returned by pickRandomIndex.
	 */
	private int lastIndex;
	
	

	public TipsManager() {
	}

	public TipsManager(Context context) {

		this.context = context;

	}

	/**
	 * pickRandom index picks a random number from 1 to 28 and assign them to 
	 * lastIndex
	 * @return lastIndex
	 */
public int pickRandomIndex(){
		
		
		/*
		 * looping 1 to 30 running index 
		 * and check with lastIndex it must be less than 30
		 */
		int runningIndex = (int)(Math.random()*29);
		
		// Math.random()*29 truncates to 0..28, so the modulo and the >30 branch leave it unchanged
		// and the loop ends on its first pass.
		while(true){
			runningIndex = (runningIndex%30);
			this.lastIndex=runningIndex;
			if(lastIndex>30){
				continue;
			}else{
				// 0 is replaced by 20, so results run from 1 to 28 and 20 is twice as likely as
				// the others.
				if(lastIndex ==0 ){
					lastIndex=20;
				
				} 
				
				break;
			}
		}
		
		return this.lastIndex;
		
	}

	/**
	 * Throws if i is not below the number of loaded tips, for example when loading failed and the
	 * list is empty.
	 */
	public String getTipText(int i) {

		return tips.get(i).text;
	}

	/**
	 * load Tips from the tips.json and extract and store the value in Tip
	 * @param fileName
	 */
	public void loadTips(String fileName) {
		StringBuilder builder = new StringBuilder();
		// Requires a non-null context; the no-argument constructor leaves it null.
		try (InputStream in = this.context.getAssets().open(fileName);
				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(in))) {
			String line = null;
			while ((line = bReader.readLine()) != null) {
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {

			JSONObject json = new JSONObject(builder.toString());
			
			// Location of data
			JSONArray jsonArray = json.getJSONArray("tips");


			// The list is replaced only once the "tips" array is found, so a parse failure keeps
			// the earlier tips.
			tips = new ArrayList<Tip>();

			// Iterate the jsonArray and print the info of JSONObjects
			for (int i = 0; i < jsonArray.length(); i++) {
				Tip t = new Tip();
				// optString gives an empty string when "id" or "text" is missing, so no exception
				// is raised.
				t.id = jsonArray.getJSONObject(i).optString("id");
				t.text = jsonArray.getJSONObject(i).optString("text");
				tips.add(t);
				System.out.println("#########NAME########" + t.id);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
