/*
 * Adapts the game's platform interface to the QuickSDK services. Building an instance runs
 * _Qdinit, which sets up the SDK with the product code and key from resources, turns on landscape
 * mode and registers the init, login, logout, account-switch, pay and exit callbacks. Game
 * requests for login, logout, payment, role reporting and quitting are posted to the activity's UI
 * thread before they reach the SDK, while lifecycle hooks go straight to Sdk. Level and creation
 * time from the latest role report are kept in fields and reused by later payment orders. Results
 * go back through PlatformHelper.loginResult and relogin, and through quitGame on the activity.
 */
package com.obsalio.x3dgame;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.w4.R;
import com.xzg.x3dgame.X3DGameActivity;
import com.xzg.x3dgame.lib.IQdSDKAbstract;
import com.xzg.x3dgame.lib.LogHelper;
import com.xzg.x3dgame.lib.PlatformHelper;

public class GamePlatformSdk extends IQdSDKAbstract {
	private static final String TAG = GamePlatformSdk.class.getName();
	/**
	 * Set by _Qdinit and passed to every SDK call, so it must be set before any other method here
	 * runs.
	 */
	private X3DGameActivity mContext = null;
	/**
	 * Static, so once a role report sets it, it stays true for the rest of the process, across
	 * instances.
	 */
	private static boolean has_login = false;
	/**
	 * Filled by the last _QdsetUserInfo call; until then it is empty and payment orders send it
	 * that way.
	 */
	private String role_level = "";
	private String role_create_time = "";

	public GamePlatformSdk(Activity ct) {
		_Qdinit(ct);
	}

	@Override
	public void _Qdinit(Activity ct) {
		// The cast throws ClassCastException if the given activity is not an X3DGameActivity.
		mContext = (X3DGameActivity) ct;

		// 初始化Sdk
		Sdk.getInstance().init(mContext,
				mContext.getResources().getString(R.string.product_code),
				mContext.getResources().getString(R.string.product_key));

		// 横版游戏
		QuickSDK.getInstance().setIsLandScape(true);

		// 初始化的回调
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				// 初始化成功
			}

			@Override
			public void onFailed(String code, String error) {
				// 初始化失败
			}
		});

		// 登录回调
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo result) {
				// 登录成功，通过result来获取用户信息
				String uid = result.getUID();
				String token = result.getToken();
				String username = result.getUserName();
				int channelId = Extend.getInstance().getChannelType();
				LogHelper.i(TAG, "uid=" + uid + "&username=" + username
						+ "&channelId=" + channelId);
				// Status 1 plus a flat array of alternating key and value strings; channelId
				// becomes text by concatenation with an empty string.
				PlatformHelper.loginResult(1, "", "", "", new String[] { "uid",
						uid, "username", username, "token", token, "channelId",
						channelId + "", "product_code",
						mContext.getString(R.string.product_code) });
			}

			@Override
			public void onCancel() {
				// 登录取消
			}

			@Override
			public void onFailed(String code, String error) {
				// 登录失败
			}
		});

		// 注销
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

			// A completed logout and a completed account switch both hand control to
			// PlatformHelper.relogin, so the game starts its own login flow again.
			@Override
			public void onSuccess() {
				// 注销成功
				PlatformHelper.relogin();
			}

			@Override
			public void onFailed(String code, String error) {
				// 注销失败
			}
		});

		QuickSDK.getInstance().setSwitchAccountNotifier(
				new SwitchAccountNotifier() {
					@Override
					public void onSuccess(UserInfo result) {
						PlatformHelper.relogin();
					}

					@Override
					public void onCancel() {
						// 取消切换账号
					}

					@Override
					public void onFailed(String code, String error) {
					}
				});

		// 支付回调
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String result, String paytype, String info) {
				// 支付成功
			}

			@Override
			public void onFailed(String result, String code, String error) {
				// 支付失败
			}

			@Override
			public void onCancel(String res) {
				// 支付取消
			}
		});

		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			// Only a successful SDK exit closes the game; a failed exit leaves it running.
			@Override
			public void onSuccess() {
				// 退出成功，退出游戏
				mContext.quitGame();
			}

			@Override
			public void onFailed(String code, String error) {
				// 退出失败
			}
		});
	}

	@Override
	public void _Qdexit() {
	}

	@Override
	public void _QdopenLogin() {
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				// The result is not returned here; it arrives through the LoginNotifier registered
				// in _Qdinit.
				User.getInstance().login(mContext);
			}
		});
	}

	@Override
	public void _Qdlogout(String arg1) {
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				LogHelper.d(TAG, "_Qdlogout");
				User.getInstance().logout(mContext);
			}
		});
	}

	@Override
	public void _QdopenPay(final String chargeId, final int amount,
			final int price, final int disCount, final int sid,
			final int rid, final String extend0, final String extend1,
			final String sname, final String productName, final float rate,
			final String rname, final String extend3, final String extend4,
			final String strCallback, final String extend5) {
		LogHelper.d(TAG, "openPay" + "chargeId=" + chargeId + "&amount="
				+ amount + "&price=" + price+"&moneyName="+productName);

		mContext.runOnUiThread(new Runnable() {
			public void run() {
				// A zero amount is sent as a count of 1, and any other value passes unchanged:
				// amount 0 gives count 1, amount 60 gives 60.
				int count = amount;
				if (count == 0)
					count = 1;

				OrderInfo orderInfo = new OrderInfo();
				// The order id is taken from extend3.
				orderInfo.setCpOrderID(extend3); // 订单号
				orderInfo.setGoodsName(productName); // 商品名
				// The description uses the raw amount, so amount 0 with product name "Gold" yields
				// "0Gold".
				orderInfo.setGoodsDesc(amount + productName); // 商品描述
				orderInfo.setCount(count); // 购买数量
				// The SDK amount is price alone, not price times count.
				orderInfo.setAmount(price); // 价格
				orderInfo.setGoodsID(chargeId + ""); // 商品ID
				orderInfo.setExtrasParams("");
				GameRoleInfo roleInfo = new GameRoleInfo();
				roleInfo.setServerID(sid + ""); // 该角色服务器ID
				roleInfo.setServerName(sname); // 该角色服务器name
				roleInfo.setGameRoleName(rname); // 该角色名称
				roleInfo.setGameRoleID(rid + ""); // 该角色ID
				// Level and creation time come from the latest _QdsetUserInfo, so both are empty
				// strings if no role was reported first.
				roleInfo.setGameUserLevel(role_level); // 该角色等级
				roleInfo.setVipLevel("");
				roleInfo.setGameBalance("");
				roleInfo.setPartyName("default");
				roleInfo.setRoleCreateTime(role_create_time); // 该角色创建时间

				roleInfo.setVipLevel("1");

				// The payment result is reported through the PayNotifier registered in _Qdinit.
				Payment.getInstance().pay(mContext, orderInfo, roleInfo);
			}
		});
	}

	@Override
	public void _QdopenUserPanel() {
	}

	@Override
	public void _QdshowDialog(String arg1, String arg2) {
	}

	@Override
	public void _QdsetUserInfo(int action_type, final int sid,
			final int rid, final String extra1, final String extra2,
			final String sname, final String rname, final int ulevel,
			final String code) {
		// Stored before the task is posted, so a payment opened after this call already uses the
		// new level and creation time.
		role_level = ulevel+"";
		// code: 创建时间_..._战力
		final String[] codeParts = code.split("_");
		// Part 0 is the creation time and part 2 the power: "123_x_456" gives "123" and "456".
		// With fewer than three parts, such as "123_x_" (split drops trailing empty strings),
		// codeParts[2] throws inside the posted task.
		role_create_time = codeParts[0];
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameRoleInfo roleInfo = new GameRoleInfo();
				roleInfo.setServerID(sid+"");
				roleInfo.setServerName(sname);
				roleInfo.setGameRoleName(rname);
				roleInfo.setGameRoleID(rid + "");
				roleInfo.setGameUserLevel(ulevel + "");
				roleInfo.setRoleCreateTime(codeParts[0]);
				roleInfo.setGameRolePower(codeParts[2]);
				// From here on the role fields are fixed constants and do not depend on the
				// arguments.
				roleInfo.setGameBalance("5000");
				roleInfo.setVipLevel("4");
				roleInfo.setPartyName("无敌联盟");
				roleInfo.setPartyId("1100");
				roleInfo.setGameRoleGender("男");
				roleInfo.setPartyRoleId("11");
				roleInfo.setPartyRoleName("帮主");
				roleInfo.setProfessionId("38");
				roleInfo.setProfession("法师");
				roleInfo.setFriendlist("无");
				// The flag is true only for the first report in the process and only when that
				// report is at level 1. Each later report, and a first report above level 1,
				// passes false.
				if (!has_login) {
					has_login = true;
					if (ulevel==1) {
						User.getInstance().setGameRoleInfo(mContext, roleInfo, true);
					} else {
						User.getInstance().setGameRoleInfo(mContext, roleInfo, false);
					}
				} else {
					User.getInstance().setGameRoleInfo(mContext, roleInfo, false);
				}
			}
		});
	}

	@Override
	public void _QdonResume() {
		// The lifecycle hooks pass the stored activity to the matching Sdk callback and rely on
		// the host activity to call them.
		Sdk.getInstance().onResume(mContext);
	}

	@Override
	public void _QdonPause() {
		Sdk.getInstance().onPause(mContext);
	}

	@Override
	public void _QdonDestory() {
		Sdk.getInstance().onDestroy(mContext);
	}

	@Override
	public void _QdonStart() {
		Sdk.getInstance().onStart(mContext);
	}

	@Override
	public void _QdonStop() {
		Sdk.getInstance().onStop(mContext);
	}

	@Override
	public void _QdonRestart() {
		Sdk.getInstance().onRestart(mContext);
	}

	@Override
	public void _QdonNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void _QdonActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(mContext,requestCode, resultCode, data);
	}

	@Override
	public void _QddoSdkQuit(Runnable runnable) {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The exit result comes back through the ExitNotifier, which calls quitGame on
				// success.
				Sdk.getInstance().exit(mContext);
			}
		});
	}

	/**
	 * 是否需要SDK退出 return true；否则 return false
	 */
	@Override
	public boolean _QdisSdkQuit() {
		// The answer is taken from QuickSDK's isShowExitDialog.
		return QuickSDK.getInstance().isShowExitDialog();
	}

	@Override
	public void _QdCallSdkFuncFromLua(String arg1, String arg2, String arg3) {

	}

	@Override
	public void _QdopenYYBLogin(int type) {

	}
}
