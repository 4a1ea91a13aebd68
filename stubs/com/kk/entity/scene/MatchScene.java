// Stand-in for the com.kk 2D engine: a scene that matches the camera.
package com.kk.entity.scene;

public class MatchScene extends Scene {
}
