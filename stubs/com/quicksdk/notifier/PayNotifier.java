// Stand-in for QuickSDK, the channel sign-in and billing SDK.
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String result, String paytype, String info);

	void onFailed(String result, String code, String error);

	void onCancel(String res);
}
