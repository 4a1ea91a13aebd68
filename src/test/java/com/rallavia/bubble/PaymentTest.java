/*
 * Drives the step prop's offer from the tap to an SMS, then checks that the result code on that
 * SMS's sent intent decides what the player gets. offerStepsAndConfirm is the shared path. It
 * opens the offer, expects pay type 101 and confirms it. It accepts the SDK dialog whose message
 * names a 2-yuan fee ("信息费2元"). It then checks the text that the shadow SmsManager recorded. Each
 * test fires the sent intent with one result code and plays 0.1 s so the game can react.
 */
package com.rallavia.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.telephony.SmsManager;

import com.kk.entity.Entity;
import com.kk.entity.text.Text;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.util.DataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** A prop offer's confirm goes through the SDK to an SMS, and the carrier's answer decides. */
public class PaymentTest extends GameTest {
	private ShadowSmsManager.TextSmsParams offerStepsAndConfirm() throws Exception {
		guideDone();
		startGame();
		tap((Entity) field(field(GameUtil.getInstance().getmBottomGroup(), "mStepPropGroup"), "mPropButtonSprite"));
		assertEquals("101", openPayType());
		tapPayButton("mButtonConfirm");
		play(0.1f);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("信息费2元"));
		pressSdkDialog(AlertDialog.BUTTON_POSITIVE);
		// Robolectric's shadow SmsManager keeps the last text sent, and its sent PendingIntent is
		// what the tests fire in place of the carrier's answer.
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("10660101", sms.getDestinationAddress());
		assertEquals("BUBBLE101", sms.getText());
		return sms;
	}

	/**
	 * Reads the step prop's badge text, so the tests check what the bottom bar shows as well as
	 * the stored count.
	 */
	private String stepBadge() {
		return GameTest.<Text>field(field(GameUtil.getInstance().getmBottomGroup(), "mStepPropGroup"), "tPropNum")
				.getText().toString();
	}

	@Test
	public void unpaidSmsShowsTheFailureAndCreditsNothing() throws Exception {
		// A generic failure code must bring a "payment failed" dialog and a toast naming the SMS
		// failure. The step count stays 0 both in storage and on the badge.
		offerStepsAndConfirm().getSentIntent().send(activity, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
		play(0.1f);
		assertEquals("支付失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("支付失败！失败原因:短信发送失败", ShadowToast.getTextOfLatestToast());
		assertEquals(0, DataUtil.getPropStepNum(activity));
		assertEquals("0", stepBadge());
	}

	@Test
	public void paidSmsCreditsFivePropsInTheBottomBar() throws Exception {
		// RESULT_OK counts as paid, and the stored count and the badge both become 5.
		offerStepsAndConfirm().getSentIntent().send(activity, Activity.RESULT_OK, null);
		play(0.1f);
		assertEquals("支付成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals(5, DataUtil.getPropStepNum(activity));
		assertEquals("5", stepBadge());
	}
}
