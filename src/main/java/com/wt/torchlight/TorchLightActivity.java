/*
 * Serves as the menu activity with three buttons, each of which opens one light mode: steady
 * torch, SOS pattern or twinkle. Each listener builds an explicit intent naming its target
 * activity and starts it. This menu stays underneath on the back stack, so the target activity's
 * back button or pause returns the user here.
 */
package com.wt.torchlight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class TorchLightActivity extends Activity {	
    private Button torchBtn,sosBtn,twinkleBtn;
    private boolean torchSwitch=false;
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        torchBtn = findViewById(R.id.torch_light);
        sosBtn = findViewById(R.id.sos_light);
        twinkleBtn = findViewById(R.id.twinkle_light);
        torchBtn.setOnClickListener(new TorchButton());
        sosBtn.setOnClickListener(new SOSButton());
        twinkleBtn.setOnClickListener(new TwinkleButton());
    }  

    @Override
	protected void onStop(){
		super.onStop();
	}
    class TwinkleButton implements View.OnClickListener{
    	@Override
    	public void onClick(View v) {
    		// The explicit intent names the activity class directly, so no intent filter is
    		// involved.
    		Intent intent = new Intent(TorchLightActivity.this,TwinkleActivity.class);
        	startActivity(intent);
    	}
    }
    class SOSButton implements View.OnClickListener{
    	@Override
		public void onClick(View v) {
    		Intent intent = new Intent(TorchLightActivity.this,SOSActivity.class);
        	startActivity(intent);
		}
    }
    class TorchButton implements View.OnClickListener {
		@Override
    	public void onClick(View v) {
        	Intent intent = new Intent(TorchLightActivity.this,TorchActivity.class);
        	startActivity(intent);    	
        }
    }
    
}
