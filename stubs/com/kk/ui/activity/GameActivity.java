// Stand-in for the com.kk 2D engine's activity: makes the camera from the engine options, loads,
// keeps the scene stack, runs the frame loop on the main looper, passes touches and keys to the
// running scene and draws it on a plain View's Canvas. No OpenGL.
package com.kk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.kk.content.SceneBundle;
import com.kk.engine.options.PixelPerfectEngineOptions;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class GameActivity extends Activity {
	private static final long FRAME_MILLIS = 16;
	private static volatile Context sAppContext;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<Scene> mScenes = new ArrayList<Scene>();
	private float mCameraWidth, mCameraHeight;
	private View mView;
	private long mLastFrameTime;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			Scene scene = getRunningScene();
			if (scene != null) {
				scene.onUpdate((now - mLastFrameTime) / 1000f);
			}
			mLastFrameTime = now;
			mView.invalidate();
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	protected abstract PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions();

	protected abstract void onLoadResources();

	protected abstract void onLoadComplete();

	/** The context the resource loaders read assets from. */
	public static Context getAppContext() {
		return sAppContext;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		sAppContext = getApplicationContext();
		PixelPerfectEngineOptions options = onCreatePixelPerfectEngineOptions();
		setRequestedOrientation(options.getScreenOrientation().getActivityOrientation());
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float[] camera = options.getCameraSize(metrics.widthPixels, metrics.heightPixels);
		mCameraWidth = camera[0];
		mCameraHeight = camera[1];
		mView = new EngineView(this);
		setContentView(mView);
		onLoadResources();
		onLoadComplete();
		mLastFrameTime = SystemClock.uptimeMillis();
		mHandler.post(mFrame);
	}

	public float getCameraWidth() {
		return mCameraWidth;
	}

	public float getCameraHeight() {
		return mCameraHeight;
	}

	public Scene getRunningScene() {
		return mScenes.isEmpty() ? null : mScenes.get(mScenes.size() - 1);
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		startScene(pSceneClass, null);
	}

	/** May be called from any thread: the scene starts on the engine's loop. */
	public void startScene(final Class<? extends Scene> pSceneClass, final SceneBundle pBundle) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Scene scene;
				try {
					scene = pSceneClass.getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				scene.setActivity(GameActivity.this);
				scene.onSceneCreate(pBundle);
				Scene below = getRunningScene();
				if (below != null) {
					below.onScenePause();
				}
				mScenes.add(scene);
				scene.onSceneResume();
			}
		});
	}

	/** Ends the scene; the one below it resumes, and with none left the activity finishes. */
	public void finishScene(Scene pScene) {
		boolean wasRunning = pScene == getRunningScene();
		if (!mScenes.remove(pScene) || !wasRunning) {
			return;
		}
		pScene.onScenePause();
		Scene below = getRunningScene();
		if (below != null) {
			below.onSceneResume();
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Scene scene = getRunningScene();
		if (scene != null) {
			scene.onSceneResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Scene scene = getRunningScene();
		if (scene != null) {
			scene.onScenePause();
		}
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mFrame);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		Scene scene = getRunningScene();
		if (scene != null && scene.onKeyDown(pKeyCode, pEvent)) {
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	private class EngineView extends View {
		EngineView(Context pContext) {
			super(pContext);
		}

		private float getCameraScale() {
			int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
			return width / mCameraWidth;
		}

		@Override
		protected void onDraw(Canvas pCanvas) {
			Scene scene = getRunningScene();
			if (scene != null) {
				pCanvas.save();
				pCanvas.scale(getCameraScale(), getCameraScale());
				scene.draw(pCanvas, 1);
				pCanvas.restore();
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent pEvent) {
			Scene scene = getRunningScene();
			if (scene != null) {
				float scale = getCameraScale();
				scene.dispatchTouchEvent(new TouchEvent(pEvent.getActionMasked(), pEvent.getX() / scale, pEvent.getY() / scale));
			}
			return true;
		}
	}
}
