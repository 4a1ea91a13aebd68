// Stand-in for an outside pay SDK that can't be had here; the game only creates it.
package com.rallavia.pay.external;

import com.rallavia.pay.PaySdkManager;

public class NetAndGameSdk {
	public NetAndGameSdk(PaySdkManager pPaySdkManager) {
	}
}
