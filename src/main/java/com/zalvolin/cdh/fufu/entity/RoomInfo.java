/*
 * Room state carried by the room/list answer and by each room or game answer. toString labels the
 * room list, so a price of 20 shows as "<name> 20币".
 */
package com.zalvolin.cdh.fufu.entity;

public class RoomInfo {
  public int id;
  public String name;
  public int price;
  public int coin;
  public boolean playing;
  public String msg;
  public String stream1;
  public String stream2;

  @Override
  public String toString() {
    return name + " " + price + "币";
  }
}
