package com.zalvolin.cdh.fufu.manager;

import com.zalvolin.cdh.fufu.entity.AppConfig;

public class ConfigManager {
  // Set by the version check
  public static AppConfig config = new AppConfig();

  public static int getShareEachMoney() {
    return config.share_each_money;
  }
}
