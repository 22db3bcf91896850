// Stand-in for the X3D engine's Java side: the game activity, which forwards its lifecycle to
// the SDK that PlatformHelper holds.
package com.xzg.x3dgame;

import android.app.Activity;
import android.content.Intent;

import com.xzg.x3dgame.lib.IQdSDKAbstract;
import com.xzg.x3dgame.lib.PlatformHelper;

public class X3DGameActivity extends Activity {
	private IQdSDKAbstract sdk() {
		return PlatformHelper.getSdk();
	}

	@Override
	protected void onStart() {
		super.onStart();
		sdk()._QdonStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		sdk()._QdonRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdk()._QdonResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		sdk()._QdonPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		sdk()._QdonStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sdk()._QdonDestory();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		sdk()._QdonNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		sdk()._QdonActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		if (sdk()._QdisSdkQuit()) {
			sdk()._QddoSdkQuit(null);
		} else {
			quitGame();
		}
	}

	public void quitGame() {
		finish();
	}
}
