package com.zalvolin.cdh.fufu.entity;

import java.util.List;

public class RoomInfo {
  public int id;
  public String name;
  public int price;
  public String stream1;
  public String stream2;
  public int viewers;
  public List<String> catches;

  @Override
  public String toString() {
    return name + " " + price + "币";
  }
}
