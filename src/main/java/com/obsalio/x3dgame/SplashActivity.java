/*
 * Shows the QuickSDK splash on a white background, then opens PermissionsActivity and finishes
 * itself when the splash stops.
 */
package com.obsalio.x3dgame;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
	@Override
	public int getBackgroundColor() {
		return Color.WHITE;// 设置背景色
	}

	@Override
	public void onSplashStop() {
		// 闪屏结束后跳转到权限申请界面
		Intent intent = new Intent(this, PermissionsActivity.class);
		startActivity(intent);
		finish();
	}
}
