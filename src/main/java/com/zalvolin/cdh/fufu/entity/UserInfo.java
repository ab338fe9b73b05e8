package com.zalvolin.cdh.fufu.entity;

public class UserInfo {
  public int id;
  public String nickname;
  public int coin;
  public int parent_id;
  public String token;
}
