/*
 * Turns JSON response bodies into flags, strings and model objects. Each method parses the whole
 * body again and reads one key or list. Most methods catch the parse error, print it, and return a
 * default: false, 0, an empty string, an empty list or a blank object. The two chat-message
 * parsers let Gson decode each message into a temporary class. They then copy its fields into a
 * WebChatMessage, re-encoding card data on the way. The class holds no state, so calls can come in
 * any order.
 */
package com.renrivia.app.cc.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrivia.app.cc.model.CardInfo;
import com.renrivia.app.cc.model.CustomerActionLog;
import com.renrivia.app.cc.model.MACustomer;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.model.WebChatMessageTemp;
import com.renrivia.app.cc.model.WebChatMessageTemp01;
import com.renrivia.app.cc.utils.NullUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpParser {

    /**
     * Returns the capitalised "Succeed" flag, or false when the key is absent, is not a boolean or
     * the body is not JSON.
     */
    public static boolean getSucceed(String body) {
        boolean succed = false;
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("Succeed")) {
                succed = jsonObject.getBoolean("Succeed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return succed;
    }

    /**
     * Same as getSucceed but reads the lower-case "success" key, so the caller must pick the
     * method that matches the response's key spelling.
     */
    public static boolean getSuccess(String body) {
        boolean success = false;
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("success")) {
                success = jsonObject.getBoolean("success");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;

    }

    /**
     * Returns an empty string, not null, when "Message" is missing or the body fails to parse.
     */
    public static String getMessage(String body) {
        String message = "";
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("Message")) {
                message = jsonObject.getString("Message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * True only when the body has an "illegalWord" key and Message is exactly "unknow error!".
     * Message is read before the key check, so a body without Message returns false through the
     * caught exception.
     */
    public static boolean checkIllegalWord(String body) {
        boolean illegalWord = false;
        try {
            JSONObject jsonObject = new JSONObject(body);
            String message = jsonObject.getString("Message");
            if (jsonObject.has("illegalWord")) {
                if (message.equals("unknow error!")) {
                    illegalWord = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return illegalWord;
    }

    public static String getErrorCode(String body) {
        String errorCode = "";
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("ErrorCode")) {
                errorCode = jsonObject.getString("ErrorCode");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorCode;
    }

    /**
     * Starts from a blank User, so a body without "UserInfo" yields that blank object, not null.
     * Only JSONException is caught, so a Gson decoding error reaches the caller.
     */
    public static User getUserInfo(String body) {
        User user = new User();
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONObject infoObj = jsonObject.getJSONObject("UserInfo");
            Gson gson = new Gson();
            user = gson.fromJson(infoObj.toString(), User.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * getString throws when "uptoken" is absent, which is caught and leaves the empty string.
     */
    public static String getUpToken(String body) {
        String uptoken = "";
        try {
            JSONObject jsonObject = new JSONObject(body);
            uptoken = jsonObject.getString("uptoken");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return uptoken;
    }

    /**
     * Works in two passes over the same "list" array. The first pass records each message's
     * wxminires code by array index. The second pass has Gson decode the array and copies each
     * element into a WebChatMessage. Both passes walk the array in the same order, so index i in
     * the map matches message i.
     */
    public static List<WebChatMessage> getWebChatMessages(String body) {
        List<WebChatMessage> messages = new ArrayList<WebChatMessage>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            // Keyed by array index. Messages without a usable code have no entry.
            Map<Integer, Integer> wxminires = new HashMap<Integer, Integer>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject msgObj = jsonArray.getJSONObject(i);
                if (msgObj.has("wxminires")) {
                    Object rawCode = msgObj.get("wxminires");
                    // The code may arrive as a string, a number or an object with a "code" field.
                    // A non-numeric string is skipped.
                    if (rawCode instanceof String) {
                        try {
                            wxminires.put(i, Integer.parseInt((String) rawCode));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else if (rawCode instanceof Integer) {
                        wxminires.put(i, (int) rawCode);
                    } else if (rawCode instanceof JSONObject) {
                        if (((JSONObject) rawCode).has("code")) {
                            // optInt gives 0 for a non-numeric code, and 0 later counts as no
                            // flag.
                            int code = ((JSONObject) rawCode).optInt("code");
                            wxminires.put(i, code);
                        }
                    }
                }
            }
            Gson gson = new Gson();
            // Gson decodes the same array text again, now as the temporary message type.
            List<WebChatMessageTemp01> msgs = gson.fromJson(jsonArray.toString(),
                    new TypeToken<List<WebChatMessageTemp01>>() {
                    }.getType());
            if (msgs != null && msgs.size() > 0) {
                for (int i = 0; i < msgs.size(); i++) {
                    WebChatMessageTemp01 tmpMsg = msgs.get(i);

                    WebChatMessage msg = new WebChatMessage();
                    msg._id = tmpMsg._id;
                    msg.sid = tmpMsg.sid;
                    msg.account = tmpMsg.account;
                    msg.user = tmpMsg.user;
                    msg.contentType = tmpMsg.contentType;
                    msg.message = NullUtil.checkNull(tmpMsg.message);
                    msg.content = tmpMsg.content;
                    msg.platform = tmpMsg.platform;
                    msg.when = tmpMsg.when;
                    msg.timeStamp = tmpMsg.timeStamp;
                    msg.type = tmpMsg.type;
                    msg.accessId = tmpMsg.accessId;
                    msg.dateTime = tmpMsg.dateTime;
                    msg.statuDatabaseFields = tmpMsg.statuDatabaseFields;
                    msg.showHtml = tmpMsg.showHtml;
                    msg.sessionId = tmpMsg.sessionId;
                    msg.sendState = tmpMsg.sendState;
                    msg.filePath = tmpMsg.filePath;
                    msg.fileName = tmpMsg.fileName;
                    msg.fileSize = tmpMsg.fileSize;
                    msg.fileUpLoadStatus = tmpMsg.fileUpLoadStatus;
                    msg.fileProgress = tmpMsg.fileProgress;
                    msg.fileDownLoadStatus = tmpMsg.fileDownLoadStatus;
                    msg.unread = tmpMsg.unread;
                    msg.firstReply = tmpMsg.firstReply;
                    msg.videoStatus = tmpMsg.videoStatus;
                    msg.voiceSecond = tmpMsg.voiceSecond;
                    msg.thunmbnail = tmpMsg.thunmbnail;
                    msg.richTextTitle = tmpMsg.richTextTitle;
                    msg.richTextDescription = tmpMsg.richTextDescription;
                    msg.richTextPicUrl = tmpMsg.richTextPicUrl;
                    msg.richTextUrl = tmpMsg.richTextUrl;
                    msg.remarks = tmpMsg.remarks;
                    msg.isDie = tmpMsg.isDie;
                    msg.im_icon = tmpMsg.im_icon;

                    // Scans the map for this message's index. Example: with {2: 1} only the third
                    // message gets isDie set, overriding its own value. A stored 0 leaves the
                    // copied isDie as it was.
                    if (wxminires.size() > 0) {
                        for (Map.Entry<Integer, Integer> entry : wxminires.entrySet()) {
                            if (entry.getKey() == i) {
                                if (entry.getValue() != 0) {
                                    msg.isDie = true;
                                }
                            }
                        }
                    }
                    if (tmpMsg.cardInfo != null) {
                        // The card object is re-serialised, so the message carries card data as a
                        // JSON string.
                        msg.cardInfo = gson.toJson(tmpMsg.cardInfo);
                    }

                    if (tmpMsg.miniCardInfo != null) {
                        msg.miniCardInfo = tmpMsg.miniCardInfo.toString();

                    }
                    if (tmpMsg.newCardInfo != null) {
                        try {
                            // Percent-encoded text is decoded as UTF-8, e.g. "a%20b" becomes "a
                            // b". On a decoding error the field stays unset and the message is
                            // still added.
                            msg.newCardInfo = URLDecoder.decode(tmpMsg.newCardInfo, "utf-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    messages.add(msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messages;
    }


    /**
     * Parses the "Msgs" array, whose keys use different casing, and passes every copied string
     * through NullUtil.checkNull. File messages also have their URL split into link, name and
     * size.
     */
    public static List<WebChatMessage> getWebChatNewMessages(String body) {
        List<WebChatMessage> messages = new ArrayList<WebChatMessage>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray jsonArray = jsonObject.getJSONArray("Msgs");


            Gson gson = new Gson();
            List<WebChatMessageTemp> msgs = gson.fromJson(jsonArray.toString(),
                    new TypeToken<List<WebChatMessageTemp>>() {
                    }.getType());

            if (msgs != null && msgs.size() > 0) {
                for (int i = 0; i < msgs.size(); i++) {
                    WebChatMessageTemp tmpMsg = msgs.get(i);

                    WebChatMessage msg = new WebChatMessage();
                    msg._id = NullUtil.checkNull(tmpMsg.MessageId);
                    msg.contentType = NullUtil.checkNull(tmpMsg.ContentType);
                    msg.message = NullUtil.checkNull(tmpMsg.Content);


                    msg.sessionId = NullUtil.checkNull(tmpMsg.sessionId);
                    msg.accessId = NullUtil.checkNull(tmpMsg.AccessId);
                    msg.account = NullUtil.checkNull(tmpMsg.Account);
                    msg.platform = NullUtil.checkNull(tmpMsg.Platform);
                    msg.when = NullUtil.checkNull(tmpMsg.when);
                    msg.sid = NullUtil.checkNull(tmpMsg.sid);
                    msg.showHtml = NullUtil.checkNull(tmpMsg.ShowHtml);
                    msg.type = NullUtil.checkNull(tmpMsg.type);
                    msg.user = NullUtil.checkNull(tmpMsg.user);
                    msg.videoStatus = NullUtil.checkNull(tmpMsg.videoStatus);
                    msg.voiceSecond = NullUtil.checkNull(tmpMsg.voiceSecond);
                    msg.thunmbnail = NullUtil.checkNull(tmpMsg.thunmbnail);
                    msg.richTextTitle = NullUtil.checkNull(tmpMsg.richTextTitle);
                    msg.richTextDescription = NullUtil.checkNull(tmpMsg.richTextDescription);
                    msg.richTextPicUrl = NullUtil.checkNull(tmpMsg.richTextPicUrl);
                    msg.richTextUrl = NullUtil.checkNull(tmpMsg.richTextUrl);
                    msg.im_icon = NullUtil.checkNull(tmpMsg.im_icon);

                    if (tmpMsg.cardInfo != null) {
                        msg.cardInfo = gson.toJson(tmpMsg.cardInfo);
                    }


                    if (tmpMsg.miniCardInfo != null) {
                        msg.miniCardInfo = tmpMsg.miniCardInfo.toString();

                    }
                    if (tmpMsg.newCardInfo != null) {
                        try {
                            msg.newCardInfo = URLDecoder.decode(tmpMsg.newCardInfo, "utf-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Expects content like "x/a.mp3?fileName=a.mp3?fileSize=1024". That yields
                    // message "x/a.mp3", contentType "voice", fileName "a.mp3" and fileSize
                    // "1024". Content without "?fileName=" is left unchanged.
                    if ("file".equals(msg.contentType)) {
                        String[] fileSplit = msg.message.split("\\?fileName=");
                        if (fileSplit.length > 1) {
                            msg.message = fileSplit[0];

                            // Only these four exact suffixes turn a file into a voice message, so
                            // a mixed-case suffix such as ".Mp3" stays "file".
                            if (msg.message.endsWith(".mp3") || msg.message.endsWith(".wav") || msg.message.endsWith(".MP3") || msg.message.endsWith(".WAV")) {
                                msg.contentType = "voice";
                            }

                            // Without a "?fileSize=" part, split[1] throws below. The exception is
                            // caught, so the name and size stay unset while the link is already
                            // trimmed.
                            String[] split = fileSplit[1].split("\\?fileSize=");
                            try {
                                // The size part may carry the file name after "&attname="
                                if (split[1].contains("attname")) {
                                    // In this form the name after "&attname=" replaces the
                                    // fileName part. Example: "f.txt?fileSize=20&attname=g.txt"
                                    // gives fileName "g.txt" and fileSize "20".
                                    if (split.length == 2) {
                                        String[] sizeAndName = split[1].split("&attname=");
                                        if (sizeAndName.length == 2) {
                                            msg.fileName = sizeAndName[1];
                                            msg.fileSize = sizeAndName[0];
                                            // Each parsed file starts at progress 0 with download
                                            // status "failed".
                                            msg.fileProgress = 0;
                                            msg.fileDownLoadStatus = "failed";
                                        }
                                    }
                                } else {
                                    msg.fileName = split[0];
                                    msg.fileSize = split[1];
                                    msg.fileProgress = 0;
                                    msg.fileDownLoadStatus = "failed";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    messages.add(msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messages;
    }

    /**
     * Decodes "row" straight into WebChatMessage with no field copying. A missing row returns the
     * blank message created first.
     */
    public static WebChatMessage getWebChatMessage(String body) {
        WebChatMessage msg = new WebChatMessage();
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONObject row = jsonObject.getJSONObject("row");
            Gson gson = new Gson();
            msg = gson.fromJson(row.toString(),
                    new TypeToken<WebChatMessage>() {
                    }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public static String getToken(String body) {
        String token = "";
        try {
            JSONObject jsonObject = new JSONObject(body);
            token = jsonObject.getString("token");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Returns an empty string when "status" is missing or the body is not JSON.
     */
    public static String getStatus(String body) {
        String status = "";
        try {
            JSONObject jsonObject = new JSONObject(body);
            status = jsonObject.getString("status");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * The "picUrl" value is stored as the card's icon. Every exception is swallowed without
     * logging, so fields set before a failure are kept.
     */
    public static CardInfo getMiniCardInfo(String body) {
        CardInfo info = new CardInfo();
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("title")) {
                info.title = NullUtil.checkNull(jsonObject.getString("title"));
            }
            if (jsonObject.has("picUrl")) {
                info.icon = NullUtil.checkNull(jsonObject.getString("picUrl"));
            }
        } catch (Exception e) {
        }
        return info;
    }

    /**
     * Returns 0 when "count" is absent or not an integer.
     */
    public static int getCount(String body) {
        int count = 0;
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("count")) {
                count = jsonObject.getInt("count");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Every exception is caught, so a missing or malformed "list" gives the empty list made first.
     */
    public static List<MACustomer> getCustomers(String body) {
        List<MACustomer> customers = new ArrayList<MACustomer>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray list = jsonObject.getJSONArray("list");
            Gson gson = new Gson();
            customers = gson.fromJson(list.toString(), new TypeToken<List<MACustomer>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customers;
    }

    /**
     * Decodes the whole body, not a nested key, and catches nothing, so malformed JSON throws to
     * the caller.
     */
    public static CustomerActionLog getCustomerActionLog(String body) {
        Gson gson = new Gson();
        return gson.fromJson(body, CustomerActionLog.class);
    }
}
