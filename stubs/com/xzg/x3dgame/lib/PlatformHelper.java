// Stand-in for the X3D engine's Java side: holds the game's SDK and the sign-in result.
package com.xzg.x3dgame.lib;

import android.util.Log;

public class PlatformHelper {
	private static IQdSDKAbstract sdk;
	private static String[] loginInfo;

	public static void setSdk(IQdSDKAbstract qdSdk) {
		sdk = qdSdk;
	}

	public static IQdSDKAbstract getSdk() {
		return sdk;
	}

	public static void loginResult(int code, String arg1, String arg2, String arg3,
			String[] keyValues) {
		loginInfo = keyValues;
	}

	public static String[] getLoginInfo() {
		return loginInfo;
	}

	public static void relogin() {
		loginInfo = null;
		Log.i("PlatformHelper", "relogin");
	}
}
