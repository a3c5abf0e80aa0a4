/*
 * Shows an SOS light pattern on screen by switching a full-screen layout between white and black
 * with the timings in bgflashtime. A runnable reposts itself on a main-thread handler, and its
 * counter picks both the colour and the delay until the next step. A full wake lock keeps the
 * screen on from creation until the activity pauses. On pause the loop is stopped and the lock is
 * released, and the activity closes.
 */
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

public class SOSActivity extends Activity {
	private PowerManager pm;
	private WakeLock mWakeLock;
	private Button light_bk;
	private RelativeLayout brightLayout;
	private Handler sosHandler = new Handler();
	private int soscounter =-1;
	// on/off durations in ms for the S-O-S pattern, followed by a pause
	private int[]bgflashtime = {300,300,300,300,300,900,900,300,900,300,900,900,300,300,300,300,300,2100};
	/**
	 * The counter starts at -1, so the first run gives 0, which shows white for 300 ms. Because
	 * the array length 18 is even, even indices always line up with white and odd ones with black.
	 * For example, index 17 holds black for 2100 ms, and then counter 18 wraps to index 0.
	 */
	private Runnable sosRun = new Runnable(){
		@Override
		public void run() {
			soscounter++;
			if(soscounter%2==0)
				brightLayout.setBackgroundColor(android.graphics.Color.WHITE);
			else
				brightLayout.setBackgroundColor(android.graphics.Color.BLACK);	
			sosHandler.postDelayed(this, bgflashtime[soscounter%bgflashtime.length]);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screenbright);
		pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Lock");
		mWakeLock.acquire();
		// The post only queues the runnable, so it runs after onCreate returns and brightLayout
		// has been assigned.
		sosHandler.post(sosRun);
		light_bk = findViewById(R.id.light_back_btn);
		brightLayout = findViewById(R.id.brightLayout);
		light_bk.setOnClickListener(new SOSBack());
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Removing the pending callback breaks the self-repost chain. The activity is then
		// finished so that it cannot resume without the lock, which is only acquired in onCreate.
		sosHandler.removeCallbacks(sosRun);
		mWakeLock.release();
		finish();
	}
	class SOSBack implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			finish();			
		}
	}
}
