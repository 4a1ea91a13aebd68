/*
 * Base for pay dialogs: the constructor fills the given Vo_Pay with the price, service phone and
 * SMS tag looked up by its pay type, before any subclass constructor body runs.
 */
package com.rallavia.bubble.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.rallavia.bubble.entity.dialog.DialogGroup;
import com.rallavia.bubble.pay.vo.Vo_Pay;
import com.rallavia.pay.KlwPaySdk;
import com.rallavia.pay.vo.Vo_PropSmsInfo;

public class PayDialog extends DialogGroup {
	protected Vo_Pay mVoPay;

	public PayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent);
		mVoPay = pVoPay;
		Vo_PropSmsInfo vo = KlwPaySdk.getVoPropSmsInfo(mVoPay.getmPayType());
		mVoPay.setmPrice(vo.getPrice());
		mVoPay.setmServicesPhone(vo.getServicesPhone());
		mVoPay.setSmsTag(vo.getSmsTag());
	}
}
