package com.renrivia.app.cc.event;

/**
 * EventBus 事件：语音转文字的结果。没有推送数据时 id 保持 "VoiceToTextEvent_nullID"，
 * 接收方只提示失败。
 */
public class VoiceToTextEvent {

    /** 语音消息的 _id */
    public String id = "VoiceToTextEvent_nullID";
    /** 结果码，21050000 为成功 */
    public String status_code;
    /** 转出的文字 */
    public String toText;

    public VoiceToTextEvent() {
    }
}
