/*
 * Asks for runtime permissions before the game starts, then hands over to MainActivity. When both
 * the device and the app target are below Android M, it moves on at once. Otherwise it asks for
 * each listed permission that the manifest declares and that is not yet granted. After each result
 * it records the permissions that were denied with no rationale left, then checks again. The cycle
 * ends only when nothing remains to ask, so a permission that was denied while a rationale can
 * still be shown is asked for again.
 */
package com.obsalio.x3dgame;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PermissionsActivity extends Activity implements
		ActivityCompat.OnRequestPermissionsResultCallback {

	public static String TAG = "PermissionsActivityLog";
	private String[] permissionCheckList = { Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_SMS,
			Manifest.permission.RECEIVE_SMS,
			Manifest.permission.SEND_SMS,
			Manifest.permission.GET_ACCOUNTS,
			Manifest.permission.READ_CONTACTS,
			Manifest.permission.CALL_PHONE,
			Manifest.permission.WRITE_CALENDAR,
			Manifest.permission.READ_CALENDAR, };
	/**
	 * Holds the permissions for which shouldShowRequestPermissionRationale returned false after a
	 * denial; later requests leave them out so the loop can end.
	 */
	private List<String> deniedForGood = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		Log.e(TAG, "PermissionsActivity onCreate().");
		// The check is skipped only when the device and the target are both below M; a device on M
		// or newer always takes the request path.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
			closePermissionsActivity();
		} else {
			requestPermission();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// The check is re-run, leaving out those denied for good. MainActivity opens once no other
		// listed and declared permission is left ungranted.
		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED
					&& !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
				deniedForGood.add(permissions[i]);
			}
		}
		requestPermission();
	}

	private void requestPermission() {
		Log.e(TAG, "requestPermission()");
		// If the package lookup fails this stays null, nothing is requested and the activity
		// closes at once.
		String[] packagePermissions = null;
		try {
			PackageManager pm = getPackageManager();
			PackageInfo _info = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_PERMISSIONS);
			packagePermissions = _info.requestedPermissions;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String permissionsstr = "";
		List<String> needRequestPermissions = new ArrayList<String>();
		if (packagePermissions != null) {
			// 只申请清单中声明且尚未授予的权限
			for (String permissionCheck : permissionCheckList) {
				for (String packagePermission : packagePermissions) {
					if (packagePermission
							.equalsIgnoreCase(permissionCheck)) {
						if (ActivityCompat.checkSelfPermission(this, packagePermission) != PackageManager.PERMISSION_GRANTED
								&& !deniedForGood.contains(packagePermission)) {
							needRequestPermissions.add(packagePermission);
						}
					}
				}
			}
		}

		if (needRequestPermissions.size() != 0) {
			Log.e(TAG, "needRequestPermissions.size="+needRequestPermissions.size());
			// The result callback does not check request code 0.
			ActivityCompat.requestPermissions(this,
					needRequestPermissions.toArray(new String[needRequestPermissions.size()]), 0);
			for (String perms : needRequestPermissions) {
				permissionsstr += perms + ",";
			}
		} else {
			closePermissionsActivity();
		}

		Log.i(TAG, permissionsstr);
	}

	public void closePermissionsActivity() {
		Log.e(TAG, "closePermissionsActivity");
		// finish removes this activity, so pressing back in MainActivity does not return here.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
}
