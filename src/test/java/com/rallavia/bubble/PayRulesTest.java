/*
 * Drives the SMS pay SDK through the game's pay dialogs and through its static entry point.
 * Results are checked the way the player sees them, through toasts, Android dialogs and stored
 * steps.
 */
package com.rallavia.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import com.kk.entity.Entity;
import com.rallavia.pay.KlwPaySdk;
import com.rallavia.pay.PaySdkManager;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.pay.manager.PayFeeMaxManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayRulesTest extends GameTest {
	/** A second pay inside the pay interval is refused with the wait; after it, a pay goes through. */
	@Test
	public void payIntervalRefusesThenLetsThrough() throws Exception {
		startToMenu();
		// Confirms the offer that opens on the menu; the SDK then asks again in an Android dialog,
		// which this cancels.
		tapPayButton("mConfirmButtonSprite");
		pressSdkDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("支付失败！失败原因:用户取消", ShadowToast.getTextOfLatestToast());

		// Reopening at once falls inside the pay interval, so the SDK refuses and names the
		// seconds left.
		tap((Entity) field(menuLayer(), "mGiftButtonSprite"));
		tapPayButton("mConfirmButtonSprite");
		play(0.1f);
		assertTrue(ShadowToast.getTextOfLatestToast().matches("支付失败！失败原因:请\\d+秒后再试"));

		play(20);
		// Kept so that the first try's dialog cannot pass for the new one.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		tap((Entity) field(menuLayer(), "mGiftButtonSprite"));
		tapPayButton("mConfirmButtonSprite");
		play(0.1f);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(confirm != before && confirm.isShowing());
		assertTrue(shadowOf(confirm).getMessage().toString().contains("8元"));
	}

	@Test
	public void unknownPayTypeIsRefused() throws Exception {
		startToMenu();
		// The anonymous listener writes into this one-slot array; 1000 tells onPayOk apart from
		// any fail code.
		final int[] code = { 0 };
		KlwPaySdk.pay("999", new PaySdkManager.IOnPaySdkListener() {
			@Override
			public void onPayOk(String pPropId) {
				code[0] = 1000;
			}

			@Override
			public void onPayFail(String pPropId, int pError, String pMsg) {
				code[0] = pError;
			}
		});
		// No looper time runs first, so the refusal must reach the listener before pay returns.
		assertEquals(1003, code[0]);
	}

	@Test
	public void feeCapsCountWhatWasPaid() throws Exception {
		startToMenu();
		// Passing null reads the static field.
		PaySdkManager sdk = field(KlwPaySdk.class, null, "mPaySdkManager");
		PayFeeMaxManager fees = sdk.getPayFeeMaxManager();
		assertFalse(fees.isOverDayMax());
		fees.addFee(29);
		assertFalse(fees.isOverDayMax());
		// The day check turns true once the total reaches 30, which is still under the month cap.
		fees.addFee(1);
		assertTrue(fees.isOverDayMax());
		assertFalse(fees.isOverMonthMax());
	}

	/** Over today's fee cap the SDK answers paid without an SMS, and closes its wait for the answer. */
	@Test
	public void payOverTheFeeCapCreditsAndLeavesNoDialog() throws Exception {
		startToMenu();
		GameTest.<PaySdkManager>field(KlwPaySdk.class, null, "mPaySdkManager").getPayFeeMaxManager().addFee(30);
		tapPayButton("mConfirmButtonSprite");
		pressSdkDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(3, DataUtil.getPropStepNum(activity));
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
	}
}
