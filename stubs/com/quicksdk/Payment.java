// Stand-in for QuickSDK, the channel sign-in and billing SDK.
// Billing is not rebuilt: it answers unpaid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();
	private OrderInfo orderInfo;
	private GameRoleInfo roleInfo;

	public static Payment getInstance() {
		return instance;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public GameRoleInfo getRoleInfo() {
		return roleInfo;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		this.orderInfo = orderInfo;
		this.roleInfo = roleInfo;
		Log.i("Payment", "unpaid " + orderInfo.getCpOrderID());
		QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "-1", "unpaid");
	}
}
