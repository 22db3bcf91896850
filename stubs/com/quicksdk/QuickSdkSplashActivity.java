// Stand-in for QuickSDK, the channel sign-in and billing SDK.
// The splash: a full-screen view in the game's colour for a short while.
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class QuickSdkSplashActivity extends Activity {
	private static final long SPLASH_MILLIS = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View splash = new View(this);
		splash.setBackgroundColor(getBackgroundColor());
		setContentView(splash);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				onSplashStop();
			}
		}, SPLASH_MILLIS);
	}

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();
}
