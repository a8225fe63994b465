/*
 * Translates customer log action codes to Chinese labels and back. It also formats log text by
 * turning pipe separators into line breaks and unwrapping phone numbers held between start and end
 * markers. Those numbers are masked when UserInfoAuthUtils says phones must be hidden.
 */
package com.renrivia.app.cc.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomerLogUtil {

    /**
     * Unknown codes give "". A null action makes the String switch throw NullPointerException.
     */
    public static String getAction(String action) {
        String result;
        switch (action) {
            case "add":
                result = "增加客户";
                break;
            case "import":
                result = "导入客户";
                break;
            case "update":
                result = "更改客户";
                break;
            case "updateStatus":
                result = "修改状态";
                break;
            case "updateOwner":
                result = "修改归属";
                break;
            case "updateSource":
                result = "修改来源";
                break;
            case "assign":
                result = "分配客户";
                break;
            case "batchUpdateStatus":
                result = "批量修改状态";
                break;
            case "claim":
                result = "领取";
                break;
            case "autoAssignPool":
                result = "自动分配";
                break;
            case "recyclePool":
                result = "自动回收";
                break;
            case "changePool":
                result = "转移客户";
                break;
            case "updateSysStatus":
                result = "变更跟进状态";
                break;
            case "mergeCust":
                result = "合并客户";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    /**
     * This is the inverse of getAction for the same fourteen pairs, so getType(getAction(c))
     * returns c for every listed code. Unknown labels give "".
     */
    public static String getType(String type) {
        String result;
        switch (type) {
            case "增加客户":
                result = "add";
                break;
            case "导入客户":
                result = "import";
                break;
            case "更改客户":
                result = "update";
                break;
            case "修改状态":
                result = "updateStatus";
                break;
            case "修改归属":
                result = "updateOwner";
                break;
            case "修改来源":
                result = "updateSource";
                break;
            case "分配客户":
                result = "assign";
                break;
            case "批量修改状态":
                result = "batchUpdateStatus";
                break;
            case "领取":
                result = "claim";
                break;
            case "自动分配":
                result = "autoAssignPool";
                break;
            case "自动回收":
                result = "recyclePool";
                break;
            case "转移客户":
                result = "changePool";
                break;
            case "变更跟进状态":
                result = "updateSysStatus";
                break;
            case "合并客户":
                result = "mergeCust";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    /**
     * content must hold at least one character, because its last character is always dropped
     * first.
     */
    public static String convertContent(String content) {
        //去掉最后一个字符,并把|换成换行
        String s = content.substring(0, content.length() - 1);
        // replaceAll takes a regex, so the pipe is escaped to match it literally.
        s = s.replaceAll("\\|", "\n");
        getNum(s);

        // Each pass removes one start marker and one end marker, so the loop ends once no start
        // marker remains.
        while (s.contains("$7moorTELStart")) {
            // 14 is the length of the start marker, so the block begins just after it and stops
            // before the first end marker. Every start marker must have an end marker after it.
            String hasHideTelPhone = s.substring(s.indexOf("$7moorTELStart") + 14, s.indexOf("$7moorTELEnd"));
            String[] split;
            split = hasHideTelPhone.split(";");
            String dealNum = "";
            // Masks each semicolon-separated number when hiding is on and rejoins them with
            // semicolons. For example, "111;222" with hiding off stays "111;222".
            for (int i = 0; i < split.length; i++) {
                if (UserInfoAuthUtils.hasHidePhone()) {
                    split[i] = UserInfoAuthUtils.convertPhoneNumToHide(split[i]);
                }
                if(i==0) {
                    dealNum = dealNum+split[i];
                } else {
                    dealNum = dealNum+";" + split[i];
                }
            }
            // replace swaps every occurrence of the raw block text in s, not only the one between
            // the markers.
            s = s.replace(hasHideTelPhone, dealNum);
            //去掉电话号码前缀
            s = s.replaceFirst("\\$7moorTELStart", "");
            //去掉电话号码后缀
            s = s.replaceFirst("\\$7moorTELEnd", "");
        }
        return s;
    }

    private static String getNum(String msg) {
        Pattern pattern = Pattern.compile("$7moorTELStart(.*)$7moorTELEnd");
        Matcher matcher = pattern.matcher(msg);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

}
