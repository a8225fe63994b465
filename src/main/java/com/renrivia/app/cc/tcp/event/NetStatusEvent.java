package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：网络状态变化。
 */
public enum NetStatusEvent {
    /** 有网络 */
    NET_OK,
    /** 网络断开 */
    NET_BREAK
}
