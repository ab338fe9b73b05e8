/*
 * The logged-in user as the login answer gives it. Only the token is persisted.
 */
package com.zalvolin.cdh.fufu.entity;

public class UserInfo {
  public int id;
  public int parent_id;
  public String token;
}
