package com.wt.torchlight;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Flashes the screen by toggling a full-screen layout between white and black every 600 ms, using
 * a runnable that reposts itself on a main-thread handler. A full wake lock holds the screen on
 * from creation until pause. On pause the loop is cancelled, the lock is released and the activity
 * closes.
 */
public class TwinkleActivity extends Activity {  
	private PowerManager pm;
	private WakeLock mWakeLock;
	private Button light_bk;
	private RelativeLayout brightLayout;
	private Handler twinkleHandler = new Handler();
	private int twinklecounter = -1;
	/**
	 * The counter begins at -1, so the first run shows white. Even counts are white and odd counts
	 * black, so one full on-off cycle takes 1200 ms.
	 */
	private Runnable twinkleRun = new Runnable(){
		@Override
		public void run() {
			twinklecounter++;
			if(twinklecounter%2 == 0)
				brightLayout.setBackgroundColor(android.graphics.Color.WHITE);
			else
				brightLayout.setBackgroundColor(android.graphics.Color.BLACK);
			twinkleHandler.postDelayed(this, 600);
		}
	};
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenbright);
        pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Lock");
		mWakeLock.acquire();
		// The runnable runs only after onCreate finishes, by which time brightLayout has been
		// found.
		twinkleHandler.post(twinkleRun);
		light_bk = findViewById(R.id.light_back_btn);
		brightLayout = findViewById(R.id.brightLayout);
		light_bk.setOnClickListener(new TwinkleBack());
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Without removing the callback, the runnable would keep reposting itself after the
		// activity has gone.
		twinkleHandler.removeCallbacks(twinkleRun);
		mWakeLock.release();
		finish();
	}
	class TwinkleBack implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			finish();			
		}
	}
}
