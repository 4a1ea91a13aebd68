// Stand-in for the com.kk 2D engine: the root group of one screen, started and finished by the
// GameActivity's scene stack.
package com.kk.entity.scene;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.kk.entity.group.EntityGroup;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.ui.activity.GameActivity;

public class Scene extends EntityGroup {
	private static final VertexBufferObjectManager VERTEX_BUFFER_OBJECT_MANAGER = new VertexBufferObjectManager();
	private GameActivity mActivity;

	public Scene() {
		super(null);
	}

	/** Called by the activity before onSceneCreate: the scene takes the camera's size. */
	public void setActivity(GameActivity pActivity) {
		mActivity = pActivity;
		mWidth = pActivity.getCameraWidth();
		mHeight = pActivity.getCameraHeight();
	}

	@Override
	public Scene getScene() {
		return this;
	}

	@Override
	public GameActivity getActivity() {
		return mActivity;
	}

	@Override
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return VERTEX_BUFFER_OBJECT_MANAGER;
	}

	public float getCameraWidth() {
		return mActivity.getCameraWidth();
	}

	@Override
	public float getCameraHeight() {
		return mActivity.getCameraHeight();
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		mActivity.startScene(pSceneClass);
	}

	public void startScene(Class<? extends Scene> pSceneClass, SceneBundle pBundle) {
		mActivity.startScene(pSceneClass, pBundle);
	}

	public void finish() {
		mActivity.finishScene(this);
	}

	public void onSceneCreate(SceneBundle pBundle) {
	}

	public void onSceneResume() {
	}

	public void onScenePause() {
	}

	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return false;
	}
}
