// Stand-in for the com.kk 2D engine, which no registry serves: the part of an entity that
// modifiers, handlers and listeners reach through this type.
package com.kk.entity;

import com.kk.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setScale(float pScaleX, float pScaleY);

	void registerEntityModifier(IEntityModifier pEntityModifier);
}
