// Stand-in for the X3D engine's Java side: the platform calls it hands to the game's SDK.
package com.xzg.x3dgame.lib;

import android.app.Activity;
import android.content.Intent;

public abstract class IQdSDKAbstract {
	public abstract void _Qdinit(Activity ct);
	public abstract void _Qdexit();
	public abstract void _QdopenLogin();
	public abstract void _Qdlogout(String arg1);
	public abstract void _QdopenPay(String chargeId, int amount, int price, int disCount,
			int sid, int rid, String extend0, String extend1, String sname, String productName,
			float rate, String rname, String extend3, String extend4, String strCallback,
			String extend5);
	public abstract void _QdopenUserPanel();
	public abstract void _QdshowDialog(String arg1, String arg2);
	public abstract void _QdsetUserInfo(int action_type, int sid, int rid, String extra1,
			String extra2, String sname, String rname, int ulevel, String code);
	public abstract void _QdonResume();
	public abstract void _QdonPause();
	public abstract void _QdonDestory();
	public abstract void _QdonStart();
	public abstract void _QdonStop();
	public abstract void _QdonRestart();
	public abstract void _QdonNewIntent(Intent intent);
	public abstract void _QdonActivityResult(int requestCode, int resultCode, Intent data);
	public abstract void _QddoSdkQuit(Runnable runnable);
	public abstract boolean _QdisSdkQuit();
	public abstract void _QdCallSdkFuncFromLua(String arg1, String arg2, String arg3);
	public abstract void _QdopenYYBLogin(int type);
}
