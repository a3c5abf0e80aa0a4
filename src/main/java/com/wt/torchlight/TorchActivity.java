/*
 * Shows the bright screen layout as a steady light and holds a full wake lock so the display stays
 * on. The lock is taken in onCreate and released on pause, and the activity then finishes.
 */
package com.wt.torchlight;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.widget.Button;

public class TorchActivity extends Activity {
	private PowerManager pm;
	private WakeLock mWakeLock;
	private Button light_bk;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screenbright);
		pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Lock");
		mWakeLock.acquire();
		light_bk = findViewById(R.id.light_back_btn);
		light_bk.setOnClickListener(new TorchBack());
	}
	@Override
	protected void onPause() {
		super.onPause();
		mWakeLock.release();
		// Finishing here keeps acquire and release paired once each, because a resumed instance
		// would not acquire the lock again.
		finish();
	}
	class TorchBack implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			finish();			
		}
	}
}
