// Stand-in for the com.kk 2D engine: the extras handed to a scene that is started.
package com.kk.content;

import java.util.HashMap;
import java.util.Map;

public class SceneBundle {
	private final Map<String, Boolean> mBooleanExtras = new HashMap<String, Boolean>();

	public void putBooleanExtra(String pKey, boolean pValue) {
		mBooleanExtras.put(pKey, pValue);
	}

	public boolean getBooleanExtra(String pKey, boolean pDefaultValue) {
		Boolean value = mBooleanExtras.get(pKey);
		return value == null ? pDefaultValue : value;
	}
}
