/*
 * Shows a loading screen, with a background fitted to the camera height and the animated logo
 * centred, while a worker thread named "logo" loads texture atlases, three system fonts, bitmap
 * fonts and audio. After loading and a fixed two-second pause, that thread starts the menu scene.
 * onSceneCreate itself does not wait for any of this.
 */
package com.rallavia.bubble.loading;

import android.graphics.Color;
import android.graphics.Typeface;

import com.kk.content.SceneBundle;
import com.kk.entity.scene.MatchScene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.res.FontRes;
import com.kk.res.RegionRes;
import com.rallavia.bubble.menu.MenuScene;
import com.rallavia.bubble.res.AudioRes;
import com.rallavia.bubble.res.Fnt;
import com.rallavia.bubble.util.IConstant;

public class LogoScene extends MatchScene  implements Runnable,IConstant{

	private LogoGroup mLogoGroup;
	public LogoScene() {
		super();
	}

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		
		AnimatedSprite bgSprite=new AnimatedSprite(0,0,"lording_bg", getVertexBufferObjectManager());
		bgSprite.setCentrePositionY(getCentreY());
		// Scales only when the camera is taller than the image, so the background fills the
		// height. For example, a 1280-high camera over a 960-high image gives scale 1280/960 ≈
		// 1.33. A taller image stays at scale 1 and is just centred.
		if (getCameraHeight()>bgSprite.getHeight()) {
			bgSprite.setScale(getCameraHeight()/bgSprite.getHeight());
		}
		attachChild(bgSprite);
		
		mLogoGroup=new LogoGroup(this);
		mLogoGroup.setCentrePosition(getWidthHalf(), getHeightHalf());
		attachChild(mLogoGroup);
		
		// Loading runs on its own thread, so onSceneCreate returns at once with the background and
		// logo already attached.
		Thread thread = new Thread(this);
		thread.setName("logo");
		thread.start();
	}

	@Override
	public void run() {
		try {
			RegionRes.loadTexturesFromAssets("gfx/bg.xml");
			RegionRes.loadTexturesFromAssets("gfx/main.xml");
			RegionRes.loadTexturesFromAssets("gfx/main1.xml");
			RegionRes.loadTexturesFromAssets("gfx/game.xml");
			RegionRes.loadTexturesFromAssets("gfx/holdon.xml");
			RegionRes.loadTexturesFromAssets("gfx/mian3.xml");
			RegionRes.loadTexturesFromAssets("gfx/mian4.xml");
			
			RegionRes.loadTexturesFromAssets("gfx/game_bottom.xml");
			RegionRes.loadTexturesFromAssets("gfx/gift.xml");
			RegionRes.loadTexturesFromAssets("gfx/paydialog.xml");
			RegionRes.loadTexturesFromAssets("gfx/help.xml");
			RegionRes.loadTexturesFromAssets("gfx/help_bg.xml");
			FontRes.loadFont(256, 256, Typeface.create(Typeface.DEFAULT,Typeface.NORMAL), 18, true, Color.WHITE, "Font_small");
			FontRes.loadFont(256, 256, Typeface.create(Typeface.DEFAULT,Typeface.NORMAL), 21, true, Color.WHITE, "Font_middle");
			FontRes.loadFont(256, 256, Typeface.create(Typeface.DEFAULT,Typeface.NORMAL), 30, true, Color.WHITE, "Font_big");
		
			Fnt.loadFonts();
			AudioRes.loadAudios(getActivity());
			// Keeps the logo visible for at least two seconds even when loading is quick. If the
			// thread is interrupted, the catch only prints the trace and startScene is never
			// reached.
			Thread.sleep(2000);
			startScene(MenuScene.class);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
