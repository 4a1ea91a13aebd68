/*
 * Lays out the SMS purchase notice for a payment dialog as two lines of Text, each line in its own
 * child group. The top line chains three Texts: the message with the button label, then the price,
 * then the currency unit. Each one starts at the right edge of the one before it. The bottom line
 * holds the carrier-collection note. The Vo_Pay's sms tag picks the font pair, and both lines are
 * wrapped before the bottom one is moved beneath the top.
 */
package com.rallavia.bubble.pay.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.rallavia.bubble.pay.vo.Vo_Pay;
import com.rallavia.bubble.res.Fnt;
import com.rallavia.bubble.util.IConstant;

/**
 * 支付文字内容
 * @Package com.rallavia.bubble.pay.entity
 * @ClassName: PayTextGroup
 */
public class PayTextGroup extends EntityGroup implements IConstant{
	public static final int SMS_TAG_1 = 1;//统一格式是:点击+xxx(按钮显示)+以发送短信的方式购买,信息费,+0.0+元,(不含通讯费)由运营商代收.
	public static final int SMS_TAG_2 = 2;
	public static final int SMS_TAG_3 = 3;
	public static final int SMS_TAG_4 = 4;
	public static final int SMS_TAG_5 = 5;
	
	public PayTextGroup(Scene pScene, Vo_Pay payVo) {
		super(0, 0, 1, 1, pScene);
		EntityGroup topGroup = new EntityGroup(pScene);
		this.attachChild(topGroup);
	
		
		// These defaults equal tag 1's pair, and the switch has no default branch, so a tag
		// outside 1 to 5 renders like tag 1.
		String textFontKey = Fnt.PAY_TEXT_CONTENT1;
		String numFontKey = Fnt.PAY_TEXT_NUMBER1;
		int smsTag = payVo.getSmsTag();
		// 按短信格式选择文字和价格的字体
		switch (smsTag) {
		case SMS_TAG_1:
		{
			textFontKey = Fnt.PAY_TEXT_CONTENT1;
			numFontKey = Fnt.PAY_TEXT_NUMBER1;
			break;
		}
		// Tags 2 and 4 draw the price in the text font, so it gets no separate number colour.
		case SMS_TAG_2:
		{
			textFontKey = Fnt.PAY_TEXT_CONTENT1;
			numFontKey = Fnt.PAY_TEXT_CONTENT1;
			break;
		}
		case SMS_TAG_3:
		{
			textFontKey = Fnt.PAY_TEXT_CONTENT2;
			numFontKey = Fnt.PAY_TEXT_NUMBER2;
			break;
		}
		case SMS_TAG_4:
		{
			textFontKey = Fnt.PAY_TEXT_CONTENT2;
			numFontKey = Fnt.PAY_TEXT_CONTENT2;
			break;
		}
		case SMS_TAG_5:
		{
			textFontKey = Fnt.PAY_TEXT_CONTENT3;
			numFontKey = Fnt.PAY_TEXT_NUMBER3;
			break;
		}
		}
		
		Text test1 = new Text(0,0, FontRes.getFont(textFontKey), "点击"+payVo.getConfirmName()+"以发送短信的方式购买,信息费", this.getVertexBufferObjectManager());
		topGroup.attachChild(test1);
		// Starting at test1's right edge puts the price just after the message, and the leading
		// space keeps them apart. For example, price "2.0" shows as " 2.0", and an empty price
		// shows only the space.
		Text numberText = new Text(test1.getRightX() , 0, FontRes.getFont(numFontKey), " "+payVo.getmPrice(), this.getVertexBufferObjectManager());
		topGroup.attachChild(numberText);
		Text text2 = new Text(numberText.getRightX() , 0, FontRes.getFont(textFontKey), " 元", this.getVertexBufferObjectManager());
		topGroup.attachChild(text2);
		
		
		EntityGroup bottomGroup = new EntityGroup(pScene);
		this.attachChild(bottomGroup);
		
		Text test2 = new Text(0,0, FontRes.getFont(textFontKey), "(不含通讯费)由运营商代收.", this.getVertexBufferObjectManager());
		bottomGroup.attachChild(test2);
		
		topGroup.setWrapSize();
		bottomGroup.setWrapSize();
		this.setWrapSize();
		this.resetScaleCenter();
		
		// Runs after the wrap calls, so topGroup's bottom edge reflects all three top Texts.
		bottomGroup.setY(topGroup.getBottomY());
		
		
		// The outer group is wrapped a second time because bottomGroup has moved down since the
		// first wrap.
		this.setWrapSize();
		
	}

}
