// Stand-in for QuickSDK, the channel sign-in and billing SDK.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
	private static final QuickSDK instance = new QuickSDK();
	private boolean isLandScape;
	InitNotifier initNotifier;
	LoginNotifier loginNotifier;
	LogoutNotifier logoutNotifier;
	SwitchAccountNotifier switchAccountNotifier;
	PayNotifier payNotifier;
	ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return instance;
	}

	public boolean isLandScape() {
		return isLandScape;
	}

	public void setIsLandScape(boolean isLandScape) {
		this.isLandScape = isLandScape;
	}

	/** The stand-in channel has its own exit dialog. */
	public boolean isShowExitDialog() {
		return true;
	}

	public void setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
	}

	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
	}

	public void setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
	}

	public void setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
	}
}
