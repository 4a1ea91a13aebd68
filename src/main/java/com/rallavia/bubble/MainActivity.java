/*
 * Android entry activity that sets up the game engine for a fixed portrait screen, starts payment
 * and analytics services, loads the loading-screen textures and then opens the logo scene. The
 * engine calls these methods in order: onCreatePixelPerfectEngineOptions for setup,
 * onLoadResources to load textures, and onLoadComplete once the textures are ready. onDestroy
 * releases payments, tells analytics the process is ending, and then kills the process.
 */
package com.rallavia.bubble;

import android.os.Bundle;
import android.os.Process;

import com.kk.engine.camera.ZoomCamera;
import com.kk.engine.options.PixelPerfectEngineOptions;
import com.kk.engine.options.PixelPerfectMode;
import com.kk.engine.options.ScreenOrientation;
import com.kk.res.RegionRes;
import com.kk.ui.activity.GameActivity;
import com.rallavia.bubble.loading.LogoScene;
import com.rallavia.bubble.pay.PayManager;
import com.rallavia.bubble.util.IConstant;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends GameActivity implements IConstant{

	
	@Override
	protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
		PixelPerfectEngineOptions pixelPerfectEngineOptions = new PixelPerfectEngineOptions(this, ZoomCamera.class);
		// The design size is 610 units, and CHANGE_HEIGHT selects how the other dimension is
		// fitted to the screen.
		pixelPerfectEngineOptions.setDesiredSize(610);
		pixelPerfectEngineOptions.setPixelPerfectMode(PixelPerfectMode.CHANGE_HEIGHT);
		pixelPerfectEngineOptions.setScreenOrientation(ScreenOrientation.PORTRAIT_FIXED);
		
		return pixelPerfectEngineOptions;
	}
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Payments are set up before analytics, right after the engine's own onCreate.
		PayManager.init(this);

		UMGameAgent.setDebugMode(false);
    UMGameAgent.init(this);
    // The online configuration is fetched only after init, so analytics is ready when the fetch
    // runs.
    UMGameAgent.updateOnlineConfig(this);
		
		//UMeng Update
    UmengUpdateAgent.update(this);
    // Updates may be offered over any network, not only Wi-Fi.
    UmengUpdateAgent.setUpdateOnlyWifi(false);
	}
	@Override
	protected synchronized void onResume() {
		super.onResume();
    UMGameAgent.onResume(this);
    
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		UMGameAgent.onPause(this);
	}
	
	@Override
	protected void onLoadResources() {		
		// Only the loading-screen atlas is loaded here, and LogoScene is expected to need nothing
		// else.
		RegionRes.loadTexturesFromAssets("gfx/load.xml");		
	}
	
	@Override
	protected void onLoadComplete() {
		this.startScene(LogoScene.class);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PayManager.destroy();
    UMGameAgent.onKillProcess(this); 
		// Nothing runs after this call, so the payment release and analytics notice must come
		// first; killing the process keeps any state from surviving into a cached process.
		Process.killProcess(Process.myPid());
	}
	
	
}
