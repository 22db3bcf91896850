// Stand-in for QuickSDK, the channel sign-in and billing SDK.
package com.quicksdk;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return 0; // the stand-in channel
	}
}
