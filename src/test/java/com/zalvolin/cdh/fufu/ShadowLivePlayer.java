package com.zalvolin.cdh.fufu;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** LiteAV's player polls its native status every two seconds; the host has no native part, so the poll is skipped. */
@Implements(className = "com.tencent.liteav.h")
public class ShadowLivePlayer {
    @Implementation
    public void i() {
    }
}
