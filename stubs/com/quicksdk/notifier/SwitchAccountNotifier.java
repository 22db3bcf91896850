// Stand-in for QuickSDK, the channel sign-in and billing SDK.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo result);

	void onCancel();

	void onFailed(String code, String error);
}
