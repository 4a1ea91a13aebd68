/*
 * Loads pay_config.json from the app's assets through initVoSdk and serves its pay types to the
 * rest of the SDK by prop id. Each props entry becomes a Vo_Prop with the price, service phone,
 * SMS tag, waitResult flag and SMS array in file order. The interval goes straight into
 * PayIntervalData, while the two fee caps stay here for PayFeeMaxManager. The class also holds the
 * net-code result, which InitNetCodeThread writes and DelayPayThread polls from other threads.
 */
package com.rallavia.pay.manager;

import com.rallavia.pay.PaySdkManager;
import com.rallavia.pay.data.PayIntervalData;
import com.rallavia.pay.vo.Vo_Prop;
import com.rallavia.pay.vo.Vo_PropSmsInfo;
import com.rallavia.pay.vo.Vo_Sms;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The pay config from assets: each pay type with its SMS list, the pay interval and the day and
 * month fee caps; and the net code's state.
 */
public class VoSdkManager {
	public static final String CONFIG_FILE = "pay_config.json";
	private final PaySdkManager mPaySdkManager;
	private final Map<String, Vo_Prop> mVoProps = new HashMap<String, Vo_Prop>();
	private float mDayFeeMax;
	private float mMonthFeeMax;
	/**
	 * volatile, so the polling thread sees the write made by the net-code thread. The value is -1
	 * until that write lands.
	 */
	private volatile int mInitNetCodeResult = -1;

	public VoSdkManager(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public void initVoSdk() {
		try (InputStream in = mPaySdkManager.getActivity().getAssets().open(CONFIG_FILE)) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies 4096-byte chunks until read returns no more bytes.
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			JSONObject config = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
			// Seconds in the file become milliseconds in storage: 30 becomes 30000.
			PayIntervalData.setPayInterval(mPaySdkManager.getActivity(), config.getLong("payIntervalSeconds") * 1000);
			mDayFeeMax = (float) config.getDouble("dayFeeMax");
			mMonthFeeMax = (float) config.getDouble("monthFeeMax");
			JSONArray props = config.getJSONArray("props");
			for (int i = 0; i < props.length(); i++) {
				JSONObject prop = props.getJSONObject(i);
				JSONArray smsList = prop.getJSONArray("sms");
				Vo_Sms[] voSmsArray = new Vo_Sms[smsList.length()];
				for (int j = 0; j < voSmsArray.length; j++) {
					JSONObject sms = smsList.getJSONObject(j);
					voSmsArray[j] = new Vo_Sms(sms.getString("address"), sms.getString("content"), sms.getInt("point"));
				}
				// payType is the map key, so a later entry with the same payType replaces an
				// earlier one.
				String propId = prop.getString("payType");
				Vo_PropSmsInfo info = new Vo_PropSmsInfo(propId, prop.getString("price"),
						prop.getString("servicesPhone"), prop.getInt("smsTag"));
				mVoProps.put(propId, new Vo_Prop(info, prop.getBoolean("waitResult"), voSmsArray));
			}
		} catch (Exception e) {
			// A missing file, bad JSON or any missing field ends init with this exception. Props
			// already read, and an interval already stored, stay in place.
			throw new IllegalStateException("cannot read the pay config " + CONFIG_FILE, e);
		}
	}

	public Vo_Prop getVoProp(String pPropId) {
		return mVoProps.get(pPropId);
	}

	public Vo_Sms[] getVoSmsArray(Vo_Prop pVoProp) {
		// A null prop, such as the one the String form passes for an unknown id, throws here.
		return pVoProp.getVoSmsArray();
	}

	public Vo_Sms[] getVoSmsArray(String pPropId) {
		return getVoSmsArray(getVoProp(pPropId));
	}

	public Vo_PropSmsInfo getVoPropSmsInfo(String pPropId) {
		Vo_Prop voProp = getVoProp(pPropId);
		// Returns null for an unknown id instead of throwing.
		return voProp == null ? null : voProp.getVoPropSmsInfo();
	}

	public float getDayFeeMax() {
		return mDayFeeMax;
	}

	public float getMonthFeeMax() {
		return mMonthFeeMax;
	}

	public int getInitNetCodeResult() {
		return mInitNetCodeResult;
	}

	public void setInitNetCodeResult(int pInitNetCodeResult) {
		mInitNetCodeResult = pInitNetCodeResult;
	}
}
