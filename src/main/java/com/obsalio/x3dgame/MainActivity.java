/*
 * Registers a GamePlatformSdk for this activity with PlatformHelper once the base onCreate has
 * run, where the engine and tests read it back.
 */
package com.obsalio.x3dgame;

import android.os.Bundle;

import com.xzg.x3dgame.X3DGameActivity;
import com.xzg.x3dgame.lib.PlatformHelper;

/**
 * The game screen that PermissionsActivity opens: the engine's activity, handed this game's SDK.
 */
public class MainActivity extends X3DGameActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformHelper.setSdk(new GamePlatformSdk(this));
	}
}
