// Stand-in for QuickSDK, the channel sign-in and billing SDK.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();
	private int guests;
	private UserInfo user;
	private GameRoleInfo roleInfo;
	private boolean createRole;

	public static User getInstance() {
		return instance;
	}

	/** Signs in a new guest account; while one is signed in, it switches to it. */
	public void login(Activity activity) {
		// No sign-in screen is shown, unlike the real SDK, which opens the channel's own sign-in
		// UI.
		QuickSDK quickSdk = QuickSDK.getInstance();
		boolean switching = user != null;
		guests++;
		user = new UserInfo("guest" + guests, "Guest " + guests, UUID.randomUUID().toString());
		if (switching) {
			quickSdk.switchAccountNotifier.onSuccess(user);
		} else {
			quickSdk.loginNotifier.onSuccess(user);
		}
	}

	public void logout(Activity activity) {
		if (user == null) {
			QuickSDK.getInstance().logoutNotifier.onFailed("-1", "not signed in");
			return;
		}
		user = null;
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public GameRoleInfo getRoleInfo() {
		return roleInfo;
	}

	public boolean isCreateRole() {
		return createRole;
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
		this.roleInfo = roleInfo;
		this.createRole = createRole;
	}
}
