package com.rallavia.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.text.Text;
import com.rallavia.bubble.loading.LogoScene;
import com.rallavia.bubble.menu.control.FishSprite;
import com.rallavia.bubble.menu.dialog.NewGameAlertDialog;
import com.rallavia.bubble.menu.entity.HelpDialog;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.pay.sms.SmsSdk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

public class MenuTest extends GameTest {
	/** The logo scene runs while the loader works, then the menu. */
	@Test
	public void startShowsTheLogoThenTheMenu() throws Exception {
		startToMenu();
		assertTrue(firstScene instanceof LogoScene);
		// The logo bobs 30 up from where it was laid out, above its shadow.
		float logoY = GameTest.<AnimatedSprite>field(field(firstScene, "mLogoGroup"), "upTextSprite").getY();
		assertTrue(logoY <= 0 && logoY >= -30);
	}

	/** The fish swim, and the new-player offer opens 0.6 s after the menu. */
	@Test
	public void menuAnimatesAndOffersTheNewPlayerGift() throws Exception {
		startToMenu();
		assertEquals("109", openPayType());
		FishSprite fish = find(menuLayer(), FishSprite.class);
		float x = fish.getX();
		play(0.5f);
		assertNotEquals(x, fish.getX(), 0.01f);
	}

	/** Once bought, the new-player offer no longer opens. */
	@Test
	public void boughtNewPlayerGiftIsNotOffered() throws Exception {
		DataUtil.setPayNameGameGift(RuntimeEnvironment.getApplication(), true);
		startToMenu();
		assertTrue(payDialog() == null || payDialog().getScene() != scene());
	}

	/** Help shows the phone's IMEI and IMSI; close shrinks it away. */
	@Test
	public void helpShowsImeiAndImsiAndCloses() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setImei("860000000000001");
		shadowOf(telephony).setSubscriberId("460001234567890");
		startToMenu();
		tapPayButton("mCancelButtonSprite");
		tap(menuButtons().getButtonHelpSprite());
		play(0.7f);
		HelpDialog help = find(menuLayer(), HelpDialog.class);
		List<String> texts = new ArrayList<String>();
		for (com.kk.entity.Entity child : children(field(help, "mContentGroup"))) {
			if (child instanceof Text) {
				texts.add(((Text) child).getText().toString());
			}
		}
		assertTrue(texts.contains("860000000000001"));
		assertTrue(texts.contains("460001234567890"));

		tap(field(help, "mCancelButtonSprite"));
		assertTrue(help.hasParent());
		play(0.3f);
		assertFalse(help.hasParent());
	}

	/** Back closes the new-game question, then opens the exit offer, whose quit ends the game. */
	@Test
	public void backClosesTheQuestionThenQuitEnds() throws Exception {
		DataUtil.setFirstPlayGame(RuntimeEnvironment.getApplication(), false);
		startToMenu();
		tapPayButton("mCancelButtonSprite");
		tap(menuButtons().getButtonStartSprite());
		NewGameAlertDialog question = menuLayer().getmNewGameAlertDialog();
		assertTrue(question.ismShowing());
		back();
		assertFalse(question.ismShowing());

		back();
		assertEquals("106", openPayType());
		tapPayButton("mMenuButtonSprite");
		assertTrue(activity.isFinishing());
		assertTrue(logged("MusicRes", "off"));
	}

	/** Title music in the menu, game music in a game, a sound for a tap. */
	@Test
	public void musicFollowsTheSceneAndTapsSound() throws Exception {
		startGame();
		assertTrue(logged("MusicRes", "play mfx/bgm_title.ogg"));
		assertTrue(logged("MusicRes", "pause mfx/bgm_title.ogg"));
		assertTrue(logged("MusicRes", "play mfx/game_bg.ogg"));
		tap(find(scene(), com.rallavia.bubble.guide.GuideBallGroup.class));
		assertTrue(logged("SoundRes", "play mfx/grow.ogg"));
	}

	/** A stored music switch that is off keeps the menu silent. */
	@Test
	public void storedMusicSwitchOffPlaysNoMusic() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("options_audio", Context.MODE_PRIVATE).edit()
				.putBoolean("isMusicOn", false).commit();
		startToMenu();
		assertFalse(logged("MusicRes", "play mfx/bgm_title.ogg"));
	}

	/** The analytics and update calls reach their stand-ins. */
	@Test
	public void analyticsAndUpdateAreCalled() throws Exception {
		startToMenu();
		assertTrue(logged("UMGameAgent", "init"));
		assertTrue(logged("UMGameAgent", "updateOnlineConfig"));
		assertTrue(logged("UMGameAgent", "onResume"));
		assertTrue(logged("UmengUpdateAgent", "update"));
		controller.pause();
		assertTrue(logged("UMGameAgent", "onPause"));
	}

	/** Shutting down unregisters the SMS receiver, reports the kill and kills the process. */
	@Test
	public void destroyUnregistersAndKills() throws Exception {
		startToMenu();
		Intent sent = new Intent(SmsSdk.ACTION_SMS_SENT).setPackage(activity.getPackageName());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(sent));
		controller.pause().stop().destroy();
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(sent));
		assertTrue(logged("UMGameAgent", "onKillProcess"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
