/*
 * Holds the last fetched app config globally. Until a fetch succeeds, it is an empty AppConfig
 * whose fields are all zero.
 */
package com.zalvolin.cdh.fufu.manager;

import com.zalvolin.cdh.fufu.entity.AppConfig;

public class ConfigManager {
  public static AppConfig config = new AppConfig();

  public static int getShareEachMoney() {
    return config.share_each_money;
  }
}
