/*
 * Declares the lifecycle calls a game implements: start, pause, resume, reset, end and exit.
 */
package com.rallavia.bubble.game.dao;

/**
 * 
 * 名称:IGameCycleDao.java <br>
 * 说明:游戏运行周期接口
 * 
 */
public interface IGameCycleDao {
    void startGame();

    void pauseGame();

    void resumeGame();

    void resetGame();

    void endGame();

    void exitGame();

}
