package com.zalvolin.cdh.fufu.entity;

public class GameResult {
  public int coin;
  public int seconds;
  public boolean caught;
}
