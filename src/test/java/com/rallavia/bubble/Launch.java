/*
 * Waits until the menu runs or until 30 s of real time have passed, whichever comes first, and
 * saves the picture in both cases. Nothing is asserted, so the run passes unless an exception is
 * thrown.
 */
package com.rallavia.bubble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.kk.entity.scene.Scene;
import com.rallavia.bubble.menu.MenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: does the host's part only. It builds MainActivity, plays the engine's frame clock
 * while the loader thread works, prints each scene that starts and saves the view's picture to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Scene shown = null;
		long deadline = System.currentTimeMillis() + 30000;
		while (!(shown instanceof MenuScene) && System.currentTimeMillis() < deadline) {
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			// Prints only when the running scene changes, so each scene appears once however many
			// passes it lasts.
			if (activity.getRunningScene() != shown) {
				shown = activity.getRunningScene();
				System.out.println("Scene started: " + shown.getClass().getSimpleName());
			}
			// Idling the looper does not wait in real time, so this sleep gives the loader thread
			// time to work.
			Thread.sleep(20);
		}
		ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);

		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screen.png");
		// try-with-resources closes the file even if compress throws; FileOutputStream throws if
		// target/ does not exist.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + file.getAbsolutePath());
	}
}
