package com.rallavia.bubble;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.kk.entity.Entity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.rallavia.bubble.entity.NumberGroup;
import com.rallavia.bubble.game.GameScene;
import com.rallavia.bubble.game.entity.BallGroup;
import com.rallavia.bubble.menu.entity.MenuButtonGroup;
import com.rallavia.bubble.menu.layer.MenuLayer;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.control.GameControl;
import com.rallavia.bubble.menu.MenuScene;
import com.rallavia.bubble.pay.dialog.PayDialog;
import com.rallavia.bubble.pay.vo.Vo_Pay;
import com.rallavia.bubble.res.AudioRes;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts MainActivity as the host does and drives it as a player would: touches on the engine's
 * view, the activity's keys and the frame clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	/** The scene that ran first. */
	protected Scene firstScene;

	@Before
	public void resetAudioDevice() {
		// The audio device's switches live as long as the process; each test is a fresh start.
		AudioRes.onMusic(1);
		AudioRes.onSound(1);
	}

	/** Starts the activity, waits, playing the frame clock, until the menu runs, then plays 1 s. */
	protected void startToMenu() throws InterruptedException {
		// A phone has been up for a while when the game starts; the pay interval counts from boot.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		long deadline = System.currentTimeMillis() + 20000;
		while (!(activity.getRunningScene() instanceof MenuScene) && System.currentTimeMillis() < deadline) {
			play(0.1f);
			if (firstScene == null) {
				firstScene = activity.getRunningScene();
			}
			Thread.sleep(20);
		}
		assertTrue(activity.getRunningScene() instanceof MenuScene);
		play(1);
	}

	/** Stores the new-player guide as done, so that a game starts without it. */
	protected static void guideDone() {
		DataUtil.setFish(RuntimeEnvironment.getApplication(), false);
	}

	/** From a fresh start: closes the new-player offer, presses start, lets the balls rise. */
	protected void startGame() throws InterruptedException {
		startToMenu();
		tapPayButton("mCancelButtonSprite");
		tap(menuButtons().getButtonStartSprite());
		play(2.5f);
		assertTrue(scene() instanceof GameScene);
	}

	/** In the menu, with a game saved: start, then Continue on the new-game question. */
	protected void startAndContinue() {
		tap(menuButtons().getButtonStartSprite());
		play(0.7f);
		tap(GameTest.<Entity>field(menuLayer().getmNewGameAlertDialog(), "mContinueButtonSprite"));
		play(0.1f);
	}

	protected MenuLayer menuLayer() {
		return field(scene(), "mMenuLayer");
	}

	protected MenuButtonGroup menuButtons() {
		return field(menuLayer(), "mMenuButtonGroup");
	}

	protected List<BallGroup> balls() {
		return GameUtil.getInstance().getmBallonGroup().getmBallGroups();
	}

	/** The first ball still on screen whose size is the given one. */
	protected BallGroup ball(int pSize) {
		for (BallGroup ball : balls()) {
			if (ball.getmBallSprite().hasParent() && ball.getmBallSprite().getCurrentTileIndex() == pSize) {
				return ball;
			}
		}
		throw new AssertionError("no ball of size " + pSize);
	}

	protected static int count(List<BallGroup> pBalls, int pSize) {
		int count = 0;
		for (BallGroup ball : pBalls) {
			count += ball.getmBallSprite().getCurrentTileIndex() == pSize ? 1 : 0;
		}
		return count;
	}

	protected static List<Entity> children(EntityGroup pGroup) {
		return field(EntityGroup.class, pGroup, "mChildren");
	}

	/** The first entity of a type in a tree, depth first. */
	protected static <T> T find(EntityGroup pRoot, Class<T> pType) {
		for (Entity child : children(pRoot)) {
			if (pType.isInstance(child)) {
				return pType.cast(child);
			}
			if (child instanceof EntityGroup) {
				T found = find((EntityGroup) child, pType);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** What a NumberGroup shows, read from its digit tiles. */
	protected static String digits(NumberGroup pNumberGroup) {
		StringBuilder shown = new StringBuilder();
		for (AnimatedSprite digit : GameTest.<List<AnimatedSprite>>field(pNumberGroup, "mNumSpriteList")) {
			shown.append(digit.getCurrentTileIndex());
		}
		return shown.toString();
	}

	protected static boolean logged(String pTag, String pMessage) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag)) {
			if (item.msg.equals(pMessage)) {
				return true;
			}
		}
		return false;
	}

	protected void play(float pSeconds) {
		ShadowLooper.idleMainLooper(Math.round(pSeconds * 1000), TimeUnit.MILLISECONDS);
	}

	protected Scene scene() {
		return activity.getRunningScene();
	}

	protected GameControl control() {
		return GameUtil.getInstance().getmGameControl();
	}

	/** A down and an up at a point in camera coordinates, then one frame. */
	protected void tap(float pX, float pY) {
		View view = activity.getWindow().getDecorView();
		float scale = view.getWidth() / activity.getCameraWidth();
		long time = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(time, time, action, pX * scale, pY * scale, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		play(0.02f);
	}

	/** Taps the middle of an entity, wherever it is on the screen. */
	protected void tap(Entity pEntity) {
		float[] centre = pEntity.convertLocalToSceneCoordinates(pEntity.getWidth() / 2, pEntity.getHeight() / 2);
		tap(centre[0], centre[1]);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		play(0.02f);
	}

	/** The pay dialog shown last. */
	protected PayDialog payDialog() {
		return field(com.rallavia.bubble.pay.PayManager.class, null, "mPayDialog");
	}

	/** The pay type of the pay dialog shown last, when it is open. */
	protected String openPayType() {
		PayDialog dialog = payDialog();
		return dialog != null && dialog.ismShowing() ? GameTest.<Vo_Pay>field(dialog, "mVoPay").getmPayType() : null;
	}

	/** Presses a button of the pay dialog shown last, by the name of its field. */
	protected void tapPayButton(String pField) {
		tap((Entity) field(payDialog(), pField));
	}

	/** Presses a button of the pay SDK's last Android dialog. */
	protected AlertDialog pressSdkDialog(int pWhich) {
		play(0.1f);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(pWhich).performClick();
		play(0.1f);
		return dialog;
	}

	/** Confirms the SDK's dialog and answers the SMS paid, as the carrier would. */
	protected void payPaid() throws PendingIntent.CanceledException {
		pressSdkDialog(DialogInterface.BUTTON_POSITIVE);
		PendingIntent sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent();
		sent.send(activity, Activity.RESULT_OK, null);
		play(0.1f);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object pObject, String pName) {
		return field(pObject.getClass(), pObject, pName);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Class<?> pClass, Object pObject, String pName) {
		for (Class<?> c = pClass; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(pName);
				f.setAccessible(true);
				return (T) f.get(pObject);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("no field " + pName);
	}
}
