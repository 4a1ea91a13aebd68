package com.rallavia.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.telephony.SmsManager;

import com.rallavia.bubble.util.DataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends GameTest {
	/** Job 12: the menu gift offer's confirm goes through the SDK to an SMS; an error answer credits nothing. */
	@Test
	public void unpaidSmsShowsTheFailureAndCreditsNothing() throws Exception {
		startToMenu();
		tapPayButton("mConfirmButtonSprite");
		play(0.1f);
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("0.1元"));
		pressSdkDialog(AlertDialog.BUTTON_POSITIVE);
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("10660109", sms.getDestinationAddress());
		assertEquals("BUBBLE109", sms.getText());

		sms.getSentIntent().send(activity, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
		play(0.1f);

		assertEquals("支付失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败！失败原因:"));
		assertEquals(0, DataUtil.getPropStepNum(activity));
	}

	/** Job 12: the carrier's OK answer is what credits the gift. */
	@Test
	public void paidSmsCreditsTheGift() throws Exception {
		startToMenu();
		tapPayButton("mConfirmButtonSprite");
		payWithAnswer(Activity.RESULT_OK);
		assertEquals(3, DataUtil.getPropStepNum(activity));
		assertTrue(DataUtil.isPayNameGameGift(activity));
	}
}
