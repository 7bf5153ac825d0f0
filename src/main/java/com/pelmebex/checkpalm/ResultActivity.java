/*
 * Shows the questionnaire result after a short loading spinner. onCreate reads the RESULT and NAME
 * extras and opens dialog 0, whose creation starts a CountdownThread. That thread posts a falling
 * count to progressHandler every sleepMillis. The handler runs on the main thread, and when the
 * count reaches 0 it closes the dialog, stops the thread and shows the result text or a fallback
 * message.
 */
package com.pelmebex.checkpalm;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.pelmebex.palmreader.R;

public class ResultActivity extends Activity {

    /**
     * With maxProgress at 100, the count runs from 100 down to 0: 101 ticks of 20 ms each, so the
     * spinner shows for about two seconds.
     */
    int sleepMillis = 20;
    int maxProgress = 100;
    private String result;
    private String userName;
    private TextView resultView;
    private TextView titleView;

    private ProgressDialog progressDialog;
    private int dialogId = 0;
    CountdownThread countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkpalm_result_layout);

        Bundle extras = getIntent().getExtras();
        result = extras.getString("RESULT");
        userName = extras.getString("NAME");
        resultView = (TextView)findViewById(R.id.resultText);
        titleView = (TextView) findViewById(R.id.checkpalm_sub_cat_title);

        dialogId = 0;
        // showDialog calls onCreateDialog only the first time it is used for an id, so the
        // countdown thread starts once per activity instance.
        showDialog(dialogId);
        titleView.setText("Prediction");
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");

        countdown = new CountdownThread(progressHandler);
        countdown.start();

        return progressDialog;
    }

    /**
     * Created on the main thread with no looper argument, so it uses the main looper and can
     * update views.
     */
    final Handler progressHandler = new Handler(){
        public void handleMessage(Message msg){
            int total = msg.getData().getInt("total");
            progressDialog.setProgress(total);
            if(total <= 0){
                dismissDialog(dialogId);
                countdown.setRunning(0);
                // Answer trails shorter than four characters, including an empty one, get the
                // try-again message instead of the trail.
                if(result.length() < 4)
                    resultView.setText("Oops...No predictions for your choices, Please try again!");
                else
                    resultView.setText(result);
            }
        }
    };

    private class CountdownThread extends Thread{
        int count;
        /**
         * volatile so that a stop set from the main thread is seen by the loop.
         */
        volatile int running;
        Handler handler;

        CountdownThread(Handler handler){
            this.handler =  handler;
        }

        public void setRunning(int running){
            this.running = running;
        }

        public void run(){
            running = 1;
            count = maxProgress;
            while(running == 1){
                // An interrupted sleep is only logged; the loop keeps ticking until running is set
                // to 0.
                try{Thread.sleep(sleepMillis);
                    }catch(InterruptedException e){
                    Log.e("ERROR", "Thread was Interrupted");
                }
                Message msg = handler.obtainMessage();
                Bundle bun = new Bundle();
                bun.putInt("total",count);
                msg.setData(bun);
                handler.sendMessage(msg);
                count--;
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen on the first press; key repeats from holding the button fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving before the countdown ends stops the thread and drops the ticks it has posted, so the
     * handler never dismisses the dialog of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        countdown.setRunning(0);
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

}
