/*
 * MatchScene base that adds only access to the shared constants through IConstant.
 */
package com.rallavia.bubble.entity;

import com.kk.entity.scene.MatchScene;
import com.rallavia.bubble.util.IConstant;

public class PackageScene extends MatchScene implements IConstant{

}
