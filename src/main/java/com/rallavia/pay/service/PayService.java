package com.rallavia.pay.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app's process alive while a pay waits for the carrier's answer.
 */
public class PayService extends Service {
	@Override
	public IBinder onBind(Intent pIntent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent pIntent, int pFlags, int pStartId) {
		return START_STICKY;
	}
}
