package com.rallavia.bubble.util;

/**
 * Shared constants of the game; the classes that implement it use none yet.
 */
public interface IConstant {

}
