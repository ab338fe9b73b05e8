/*
 * An event carrying only an int type, posted through EventBus; login posts type 12.
 */
package com.zalvolin.cdh.projectbase.entity;

public class MessageEvent {
  public int type;

  public MessageEvent(int type) {
    this.type = type;
  }
}
