/*
 * Gson fills these from the app/config answer, so the field names must match its JSON keys.
 */
package com.zalvolin.cdh.fufu.entity;

public class AppConfig {
  public int version_code;
  public String version_name;
  public String download_url;
  public int share_each_money;
  public int mobile_login;
}
