/*
 * Runs the app under Robolectric in two groups. The launch tests build SplashActivity and
 * PermissionsActivity directly and check which screen each opens next. The other tests drive the
 * GamePlatformSdk that MainActivity registers, then read the effects back from the QuickSDK
 * singletons, PlatformHelper and the log. Each of these tests gets a fresh MainActivity from
 * startGame, but static state carries over, so startGame signs the QuickSDK user out and the role
 * test clears has_login by reflection. Lines logged under the tags Sdk and Payment are the record
 * of which SDK calls ran.
 */
package com.obsalio.x3dgame;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.xzg.x3dgame.lib.IQdSDKAbstract;
import com.xzg.x3dgame.lib.PlatformHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/** The launch tests start the app from its launcher; the others play the game's scripts. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private IQdSDKAbstract sdk;

	@Before
	public void startGame() {
		// setup() takes the activity through create, start and resume, so MainActivity has already
		// handed its SDK to PlatformHelper before getSdk is read below.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		sdk = PlatformHelper.getSdk();
		// QuickSDK's singletons outlive a test.
		User.getInstance().logout(activity);
	}

	@Test
	public void launchSplashShowsWhiteThenOpensPermissions() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher intent must name SplashActivity, so this checks the manifest entry as well
		// as the class.
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		// The splash's content view is the first child of the content frame, and its background
		// must be plain white.
		assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		assertFalse(splash.isFinishing());
		// Nothing posted runs until the main looper is advanced; three seconds is past
		// QuickSdkSplashActivity's 2000 ms delay, after which the permissions screen must have
		// been started and the splash be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(PermissionsActivity.class.getName(), started(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void launchPermissionsAsksForDeclaredUngrantedUntilNoneLeftThenOpensGame() {
		Activity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
		// READ_SMS and the rest of the list are not declared, so never asked for.
		assertRequested(screen, READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
		// Denying READ_PHONE_STATE must drop it for good: the follow-up request names only
		// WRITE_EXTERNAL_STORAGE, and the screen stays open while anything is left to ask.
		answer(screen, READ_PHONE_STATE);
		assertRequested(screen, WRITE_EXTERNAL_STORAGE);
		assertFalse(screen.isFinishing());
		// Granting in the shadow application before answering means the screen's next check finds
		// nothing ungranted, so the empty answer lets it finish and start the game.
		shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
		answer(screen);
		assertTrue(screen.isFinishing());
		assertEquals(MainActivity.class.getName(), started(screen));
	}

	@Test
	public void gameStartInitialisesQuickSdkFromStrings() {
		assertTrue(sdk instanceof GamePlatformSdk);
		// Sdk.init logs "init" followed by the product code and key, so this shows which values
		// the game passed.
		assertTrue(sdkLog().contains("init placeholder-product-code placeholder-product-key"));
		assertTrue(QuickSDK.getInstance().isLandScape());
	}

	@Test
	public void loginPassesTheAccountToTheGame() {
		sdk._QdopenLogin();
		String[] info = PlatformHelper.getLoginInfo();
		// The array alternates keys and values. Guest numbers grow across tests because User's
		// counter never resets, and the token is a random UUID of 36 characters with dashes, hence
		// the patterns; channelId 0 is what Extend reports.
		assertTrue(Arrays.toString(info).matches("\\[uid, guest\\d+, username, Guest \\d+, token, "
				+ "[0-9a-f-]{36}, channelId, 0, product_code, placeholder-product-code]"));
	}

	@Test
	public void logoutSendsTheGameBackToLogin() {
		sdk._QdopenLogin();
		sdk._Qdlogout("");
		assertNull(PlatformHelper.getLoginInfo());
	}

	@Test
	public void switchingAccountSendsTheGameBackToLogin() {
		// The second call finds a user signed in, so User takes its switch-account path rather
		// than login, and the game is expected to drop its login info.
		sdk._QdopenLogin();
		sdk._QdopenLogin();
		assertNull(PlatformHelper.getLoginInfo());
	}

	@Test
	public void roleReportFlagsANewRoleOnlyOnTheFirstReportAtLevelOne() throws Exception {
		// A first report with action type 1 at level 1 must flag a new role; the same report
		// repeated must not, and after another reset a level 5 role is not new either.
		resetFirstReport();
		sdk._QdsetUserInfo(1, 3, 7, "", "", "s3", "hero", 1, "1700000000_x_900");
		assertTrue(User.getInstance().isCreateRole());
		sdk._QdsetUserInfo(1, 3, 7, "", "", "s3", "hero", 1, "1700000000_x_900");
		assertFalse(User.getInstance().isCreateRole());
		resetFirstReport();
		sdk._QdsetUserInfo(1, 3, 8, "", "", "s3", "old", 5, "1600000000_x_100");
		assertFalse(User.getInstance().isCreateRole());
	}

	@Test
	public void payBuildsTheOrderWithTheReportedRoleAndIsUnpaid() {
		sdk._QdsetUserInfo(2, 1, 2, "", "", "s1", "r", 4, "1700000001_x_950");
		// The expected order takes extend3 "o2" as the CP order id, chargeId "c2" as the goods id,
		// and the amount argument followed by the product name ("0Gem") as the description; amount
		// 0 gives count 1, and price 600 gives amount 600.0.
		sdk._QdopenPay("c2", 0, 600, 0, 1, 2, "", "", "s1", "Gem", 1f, "r", "o2", "", "", "");
		OrderInfo order = Payment.getInstance().getOrderInfo();
		assertEquals("o2 c2 Gem 0Gem 1 600.0", order.getCpOrderID() + " " + order.getGoodsID() + " "
				+ order.getGoodsName() + " " + order.getGoodsDesc() + " " + order.getCount() + " "
				+ order.getAmount());
		assertEquals("4", Payment.getInstance().getRoleInfo().getGameUserLevel());
		// The create time is the leading part of the code: "1700000001_x_950" gives "1700000001".
		assertEquals("1700000001", Payment.getInstance().getRoleInfo().getRoleCreateTime());
		// get(0) is the first pay call's line, logged before the second pay below.
		assertEquals("unpaid o2", ShadowLog.getLogsForTag("Payment").get(0).msg);
		// A non-zero amount argument becomes the order count: 10 gives 10, where 0 gave 1.
		sdk._QdopenPay("c2", 10, 600, 0, 1, 2, "", "", "s1", "Gem", 1f, "r", "o3", "", "", "");
		assertEquals(10, Payment.getInstance().getOrderInfo().getCount());
	}

	@Test
	public void lifecycleReachesQuickSdkWithTheGameActivity() {
		Intent intent = new Intent("game.NEW_INTENT");
		controller.newIntent(intent);
		shadowOf(activity).callOnActivityResult(1, 2, null);
		// restart is only valid from stopped, so the activity is stopped again before destroy;
		// onStart and onResume were already logged during setup().
		controller.pause().stop().restart().stop().destroy();
		for (String event : new String[] { "onStart", "onResume", "onActivityResult", "onPause",
				"onStop", "onRestart", "onDestroy" }) {
			assertTrue(event, sdkLog().contains(event + " " + activity));
		}
		// onNewIntent logs the intent rather than the activity, so it is checked on its own.
		assertTrue(sdkLog().contains("onNewIntent " + intent));
	}

	@Test
	public void backQuitsThroughTheSdkExit() {
		// Back must go through the SDK: Sdk.exit logs "exit" with the activity, and the activity
		// must end up finishing.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertTrue(sdkLog().contains("exit " + activity));
	}

	private static String sdkLog() {
		// The list's string form includes every entry's message, so contains() searches all lines
		// logged under the tag.
		return ShadowLog.getLogsForTag("Sdk").toString();
	}

	private static String started(Activity activity) {
		// Pops the oldest start not yet read, so the permission-dialog starts must be consumed
		// before this can see a normal launch; it throws if nothing was started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static void assertRequested(Activity screen, String... permissions) {
		// Compares with the most recent request only, in order, without consuming it.
		assertArrayEquals(permissions, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
	}

	/** Answers the permission dialog that the screen started, denying the given ones for good. */
	private static void answer(Activity screen, String... denied) {
		// One PERMISSION_DENIED per denied name; an empty answer denies nothing.
		int[] results = new int[denied.length];
		Arrays.fill(results, PERMISSION_DENIED);
		ShadowActivity shadow = shadowOf(screen);
		// The permission dialog is recorded as a started activity; taking it from the queue routes
		// the result to that request and leaves later starts for started().
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent()
				.putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, denied)
				.putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
	}

	private static void resetFirstReport() throws Exception {
		// has_login is static, hence the null target; like the SDK singletons, it carries over
		// between tests.
		Field hasLogin = GamePlatformSdk.class.getDeclaredField("has_login");
		hasLogin.setAccessible(true);
		hasLogin.setBoolean(null, false);
	}
}
