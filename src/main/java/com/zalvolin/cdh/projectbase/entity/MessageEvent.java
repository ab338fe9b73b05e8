package com.zalvolin.cdh.projectbase.entity;

public class MessageEvent {
  // 12: login succeeded
  public int type;

  public MessageEvent(int type) {
    this.type = type;
  }
}
