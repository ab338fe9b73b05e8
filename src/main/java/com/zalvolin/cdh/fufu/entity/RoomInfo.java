package com.zalvolin.cdh.fufu.entity;

public class RoomInfo {
  public int id;
  public String name;
  public int price;

  @Override
  public String toString() {
    return name + " " + price + "币";
  }
}
