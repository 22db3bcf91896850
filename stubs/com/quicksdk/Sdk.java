// Stand-in for QuickSDK, the channel sign-in and billing SDK.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Sdk {
	private static final String TAG = "Sdk";
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	/**
	 * The code and key are only logged and init always succeeds, unlike the real SDK, which sets
	 * up the channel and can call onFailed.
	 */
	public void init(Activity activity, String productCode, String productKey) {
		log("init", productCode + " " + productKey);
		// Posted, so a notifier set after init still hears it.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				QuickSDK.getInstance().initNotifier.onSuccess();
			}
		});
	}

	public void exit(Activity activity) {
		log("exit", activity);
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	public void onStart(Activity activity) {
		log("onStart", activity);
	}

	public void onRestart(Activity activity) {
		log("onRestart", activity);
	}

	public void onResume(Activity activity) {
		log("onResume", activity);
	}

	public void onPause(Activity activity) {
		log("onPause", activity);
	}

	public void onStop(Activity activity) {
		log("onStop", activity);
	}

	public void onDestroy(Activity activity) {
		log("onDestroy", activity);
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent", intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data) {
		log("onActivityResult", activity);
	}

	private void log(String event, Object target) {
		Log.i(TAG, event + " " + target);
	}
}
