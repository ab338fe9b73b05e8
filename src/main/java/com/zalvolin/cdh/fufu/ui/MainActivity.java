/*
 * Lists the rooms from room/list in the grid, each labelled by RoomInfo.toString, and opens either
 * the tapped room or the invite screen.
 */
package com.zalvolin.cdh.fufu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import butterknife.*;
import com.zalvolin.cdh.fufu.R;
import com.zalvolin.cdh.fufu.entity.RoomInfo;
import com.zalvolin.cdh.fufu.network.*;
import com.zalvolin.cdh.projectbase.activity.BaseTopActivity;
import com.zalvolin.cdh.projectbase.widget.MyGridView;
import java.util.*;

public class MainActivity extends BaseTopActivity {
  @BindView(R.id.gvRoom)
  MyGridView gvRoom;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    initTopBar("房间");
    Map<String, String> req = new HashMap<>();
    ApiInterface.roomList(req, new MySubcriber<>(this, (RoomInfo[] rooms) -> {
      gvRoom.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rooms));
      // The listener is set inside the answer so the position indexes the array just received;
      // tapping position 1 opens the room with id rooms[1].id.
      gvRoom.setOnItemClickListener((p, v, i, id) -> startActivity(new Intent(this, GameRoomActivity.class).putExtra("room_id", rooms[i].id)));
    }, req, false, null));
  }

  @OnClick(R.id.tvInvite)
  public void onViewClicked() {
    startActivity(new Intent(this, InputInviteActivity.class));
  }
}
