package com.rallavia.bubble.game.dao;

/**
 * 
 * 名称:UsePropListenerDao.java <br>
 * 说明:使用道具监听器
 * 
 */
public interface UsePropListenerDao {
    /**
     * Single-method listener, so it can be supplied as an anonymous class.
     */
    void addStep();

}
