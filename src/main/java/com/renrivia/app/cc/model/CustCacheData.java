/*
 * Typed mirror of the customer-template JSON shown in the Javadoc. It is one DataBean with
 * template metadata, status labels, the built-in (stable) and user-defined (custom) field
 * definitions, and the competitor and source pick lists. Nearly every field name is spelled
 * exactly as a key of the sample JSON, underscores included, so a name-based JSON mapper binds
 * them directly, and renaming one would leave it unfilled. Three members are TreeMaps, which keep
 * their keys in natural String order whatever order the JSON uses, while the four lists keep the
 * JSON order. None of the classes has behavior, and unset fields stay null, false or 0.
 */
package com.renrivia.app.cc.model;

import java.util.List;
import java.util.TreeMap;

/**
 * Outer wrapper whose only member, data, matches the top-level data key of the payload; the whole
 * template is reached through it.
 */
public class CustCacheData {

    /**
     * data : {"maxCommon":0,"name":"客户","status":{"a01":"未开始","a02":"追进中","a03":"已报价","a04":"已成交","a05":"已流失"},"stable_fields":[{"noupdate":false,"search":false,"name":"客户名称","required":"1","_id":"name","value":"","isShow":true},{"noupdate":false,"search":false,"name":"他称","required":"2","_id":"otherName","value":"","isShow":false},{"noupdate":false,"search":false,"name":"所有者","required":"1","_id":"owner","value":"","isShow":false},{"noupdate":false,"search":false,"name":"创建人","required":"1","_id":"create_user","value":"","isShow":false},{"noupdate":false,"search":false,"name":"客户等级","required":"0","_id":"level","value":"0","isShow":false},{"noupdate":false,"search":false,"name":"客户来源","required":"0","_id":"source","value":"6","isShow":false},{"noupdate":false,"search":false,"name":"负责人","required":"0","_id":"maintained_by","value":"","isShow":false},{"noupdate":false,"search":false,"name":"是否删除","required":"1","_id":"deleted","value":false,"isShow":false},{"noupdate":false,"search":false,"name":"状态","required":"1","_id":"status","value":"a01","isShow":true},{"noupdate":false,"search":false,"name":"状态修改时间","required":"1","_id":"status_modify_date","value":"","isShow":false},{"noupdate":false,"search":false,"name":"当天状态","required":"1","_id":"date_status","value":"a01","isShow":false},{"noupdate":false,"search":false,"name":"当天状态修改时间","required":"1","_id":"date_status_modify_date","value":new Date(),"isShow":false},{"noupdate":false,"search":false,"name":"置业顾问","required":"0","_id":"guwen_id","value":"","isShow":false},{"noupdate":false,"search":false,"name":"客户经理","required":"0","_id":"manager","value":"","isShow":false},{"noupdate":false,"search":false,"name":"协管人","required":"0","_id":"comanagers","value":"","isShow":false},{"noupdate":false,"search":false,"name":"意向分数","required":"1","_id":"score","value":0,"isShow":false},{"noupdate":false,"search":false,"name":"更新人","required":"1","_id":"last_modified_user","value":"张三","isShow":false},{"noupdate":false,"search":false,"name":"电话","required":"1","_id":"phoneList","value":"","isShow":true},{"noupdate":false,"search":false,"name":"手机","required":"1","_id":"mobileList","value":"","isShow":true},{"noupdate":false,"search":false,"name":"微信","required":"1","_id":"wechatList","value":"","isShow":true},{"noupdate":false,"search":false,"name":"邮箱","required":"1","_id":"emailList","value":"","isShow":true},{"noupdate":false,"search":false,"name":"地址","required":"1","_id":"addressList","value":"","isShow":true},{"noupdate":false,"search":false,"name":"客户编号","required":"0","_id":"accountNum","value":"","isShow":false},{"noupdate":false,"search":false,"name":"负责人1","required":"1","_id":"ownerNames","value":"","isShow":false},{"noupdate":false,"search":false,"name":"公用人1","required":"1","_id":"comanagersNames","value":"","isShow":false},{"noupdate":false,"search":false,"name":"创建人1","required":"1","_id":"creatableNames","value":"","isShow":false}],"create_date":"Sat, 15 Jun 2019 06:48:37 GMT","create_user":"","last_modified":"Fri, 21 Jun 2019 06:19:00 GMT","last_modified_user":"","account":"demo","custom_fields":[{"type":"d","name":"截至时间","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1558406405863"},{"type":"n","name":"自定义内置01","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1558406497251"},{"type":"s","name":"文本框多行","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418176274"},{"type":"s","name":"文本框单行","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418190300"},{"type":"g","name":"级联字段","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":true,"id":"5cf58b4c51ed7d206bba06ab"},"choices":{},"required":"0","_id":"1560418195964"},{"type":"n","name":"货币01","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418203668"},{"type":"m","name":"级联字段多选","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":true,"id":"5cf58b4c51ed7d206bba06ab"},"choices":{},"required":"0","_id":"1560418207266"},{"type":"d","name":"时间","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418211978"},{"type":"n","name":"数字01","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418215329"},{"type":"s","name":"电话","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418219533"},{"type":"s","name":"邮件","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418223248"},{"type":"s","name":"传真","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418228092"},{"type":"s","name":"下拉已值","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{"aa":"a","bb":"b","cc":"c","dd":"d","ee":"e","ff":"f","gg":"g"},"required":"0","_id":"1560418242950"},{"type":"m","name":"多选下拉","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{"aa":"a","bb":"b","cc":"c","dd":"d","ee":"e","ff":"f","gg":"g"},"required":"0","_id":"1560418247987"},{"type":"s","name":"下拉可填","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{"aa":"a","bb":"b","cc":"c","dd":"d","ee":"e","ff":"f","gg":"g"},"required":"0","_id":"1560418279039"},{"type":"d","name":"内置时间01","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560426262721"},{"type":"n","name":"最大额度","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560426272753"},{"type":"s","name":"个人资料详情","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560435514611"},{"type":"n","name":"登记人数","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560435524833"},{"type":"n","name":"货币手机端","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560435535016"},{"type":"d","name":"日期类","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560435545216"},{"type":"f","name":"附件","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560435554560"}],"displayFields":"电话,手机,微信号,邮箱,客户编号,客户分析,客户等级,创建时间,创建人1,负责人1,公用人1,客户来源,地址(详细),标签,建档人,分析人,客户介绍","competitors":[{"name":"a","key":"c01"},{"name":"b","key":"c02"},{"name":"c","key":"c03"},{"name":"d","key":"c04"},{"name":"e","key":"c05"},{"name":"f","key":"12c4dcfe-93d6-4311-867b-aae522af056a"}],"verion":"0.0.1","source":[{"name":"抖音","key":"s01"},{"name":"微信","key":"s02"},{"name":"好奇道","key":"s03"},{"name":"头条","key":"s04"},{"name":"友情推荐","key":"s05"},{"name":"其他","key":"s06"},{"name":"a1","key":"s07"},{"name":"q","key":"s08"},{"name":"a","key":"s09"},{"name":"s","key":"s10"},{"name":"w","key":"s11"},{"name":"2","key":"s12"},{"name":"2","key":"s13"},{"name":"4","key":"s14"}],"unique_phone":false,"unique_name":false,"_id":"5cf4c290b9078328e88106bd","statusConfig":{"a04":{"status":"已成交","color":"#ff0000"},"sss":{"status":"小石头","color":""},"a3":{"status":"3","color":"#ffd300"},"a02":{"status":"追进中","color":"#0482ff"},"a01":{"status":"未开始","color":"#02c950"},"a05":{"status":"已流失","color":""},"ssss":{"status":"大大","color":""}},"call_popup":false,"version":"0.0.2","template_type":"1","call_type":"0"}
     */


    public DataBean data;

    /**
     * One customer template. Scalar metadata comes first, then the status maps, then the four
     * lists. The first member, maxCommon, is an int, so it reads 0 when its key is absent, which
     * is the same as its sample value.
     */
    public static class DataBean {
        /**
         * maxCommon : 0
         * name : 客户
         * status : {"a01":"未开始","a02":"追进中","a03":"已报价","a04":"已成交","a05":"已流失"}
         * stable_fields : [{"noupdate":false,"search":false,"name":"客户名称","required":"1","_id":"name","value":"","isShow":true},{"noupdate":false,"search":false,"name":"他称","required":"2","_id":"otherName","value":"","isShow":false},{"noupdate":false,"search":false,"name":"所有者","required":"1","_id":"owner","value":"","isShow":false},{"noupdate":false,"search":false,"name":"创建人","required":"1","_id":"create_user","value":"","isShow":false},{"noupdate":false,"search":false,"name":"客户等级","required":"0","_id":"level","value":"0","isShow":false},{"noupdate":false,"search":false,"name":"客户来源","required":"0","_id":"source","value":"6","isShow":false},{"noupdate":false,"search":false,"name":"负责人","required":"0","_id":"maintained_by","value":"","isShow":false},{"noupdate":false,"search":false,"name":"是否删除","required":"1","_id":"deleted","value":false,"isShow":false},{"noupdate":false,"search":false,"name":"状态","required":"1","_id":"status","value":"a01","isShow":true},{"noupdate":false,"search":false,"name":"状态修改时间","required":"1","_id":"status_modify_date","value":"","isShow":false},{"noupdate":false,"search":false,"name":"当天状态","required":"1","_id":"date_status","value":"a01","isShow":false},{"noupdate":false,"search":false,"name":"当天状态修改时间","required":"1","_id":"date_status_modify_date","value":"2019-06-14T09:05:14.114Z","isShow":false},{"noupdate":false,"search":false,"name":"置业顾问","required":"0","_id":"guwen_id","value":"","isShow":false},{"noupdate":false,"search":false,"name":"客户经理","required":"0","_id":"manager","value":"","isShow":false},{"noupdate":false,"search":false,"name":"协管人","required":"0","_id":"comanagers","value":"","isShow":false},{"noupdate":false,"search":false,"name":"意向分数","required":"1","_id":"score","value":0,"isShow":false},{"noupdate":false,"search":false,"name":"更新人","required":"1","_id":"last_modified_user","value":"张三","isShow":false},{"noupdate":false,"search":false,"name":"电话","required":"1","_id":"phoneList","value":"","isShow":true},{"noupdate":false,"search":false,"name":"手机","required":"1","_id":"mobileList","value":"","isShow":true},{"noupdate":false,"search":false,"name":"微信","required":"1","_id":"wechatList","value":"","isShow":true},{"noupdate":false,"search":false,"name":"邮箱","required":"1","_id":"emailList","value":"","isShow":true},{"noupdate":false,"search":false,"name":"地址","required":"1","_id":"addressList","value":"","isShow":true},{"noupdate":false,"search":false,"name":"客户编号","required":"0","_id":"accountNum","value":"","isShow":false},{"noupdate":false,"search":false,"name":"负责人1","required":"1","_id":"ownerNames","value":"","isShow":false},{"noupdate":false,"search":false,"name":"公用人1","required":"1","_id":"comanagersNames","value":"","isShow":false},{"noupdate":false,"search":false,"name":"创建人1","required":"1","_id":"creatableNames","value":"","isShow":false}]
         * create_date : Sat, 15 Jun 2019 06:48:37 GMT
         * create_user :
         * last_modified : Fri, 21 Jun 2019 06:19:00 GMT
         * last_modified_user :
         * account : demo
         * custom_fields : [{"type":"d","name":"截至时间","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1558406405863"},{"type":"n","name":"自定义内置01","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1558406497251"},{"type":"s","name":"文本框多行","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418176274"},{"type":"s","name":"文本框单行","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418190300"},{"type":"g","name":"级联字段","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":true,"id":"5cf58b4c51ed7d206bba06ab"},"choices":{},"required":"0","_id":"1560418195964"},{"type":"n","name":"货币01","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418203668"},{"type":"m","name":"级联字段多选","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":true,"id":"5cf58b4c51ed7d206bba06ab"},"choices":{},"required":"0","_id":"1560418207266"},{"type":"d","name":"时间","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418211978"},{"type":"n","name":"数字01","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418215329"},{"type":"s","name":"电话","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418219533"},{"type":"s","name":"邮件","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418223248"},{"type":"s","name":"传真","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"0","_id":"1560418228092"},{"type":"s","name":"下拉已值","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{"aa":"a","bb":"b","cc":"c","dd":"d","ee":"e","ff":"f","gg":"g"},"required":"0","_id":"1560418242950"},{"type":"m","name":"多选下拉","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{"aa":"a","bb":"b","cc":"c","dd":"d","ee":"e","ff":"f","gg":"g"},"required":"0","_id":"1560418247987"},{"type":"s","name":"下拉可填","mustFill":"0","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{"aa":"a","bb":"b","cc":"c","dd":"d","ee":"e","ff":"f","gg":"g"},"required":"0","_id":"1560418279039"},{"type":"d","name":"内置时间01","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560426262721"},{"type":"n","name":"最大额度","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560426272753"},{"type":"s","name":"个人资料详情","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560435514611"},{"type":"n","name":"登记人数","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560435524833"},{"type":"n","name":"货币手机端","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560435535016"},{"type":"d","name":"日期类","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560435545216"},{"type":"f","name":"附件","mustFill":"1","noupdate":false,"status":"1","saveLog":false,"dic":{"isDic":false,"id":""},"choices":{},"required":"1","_id":"1560435554560"}]
         * displayFields : 电话,手机,微信号,邮箱,客户编号,客户分析,客户等级,创建时间,创建人1,负责人1,公用人1,客户来源,地址(详细),标签,建档人,分析人,客户介绍
         * competitors : [{"name":"a","key":"c01"},{"name":"b","key":"c02"},{"name":"c","key":"c03"},{"name":"d","key":"c04"},{"name":"e","key":"c05"},{"name":"f","key":"12c4dcfe-93d6-4311-867b-aae522af056a"}]
         * verion : 0.0.1
         * source : [{"name":"抖音","key":"s01"},{"name":"微信","key":"s02"},{"name":"好奇道","key":"s03"},{"name":"头条","key":"s04"},{"name":"友情推荐","key":"s05"},{"name":"其他","key":"s06"},{"name":"a1","key":"s07"},{"name":"q","key":"s08"},{"name":"a","key":"s09"},{"name":"s","key":"s10"},{"name":"w","key":"s11"},{"name":"2","key":"s12"},{"name":"2","key":"s13"},{"name":"4","key":"s14"}]
         * unique_phone : false
         * unique_name : false
         * _id : 5cf4c290b9078328e88106bd
         * statusConfig : {"a04":{"status":"已成交","color":"#ff0000"},"sss":{"status":"小石头","color":""},"a3":{"status":"3","color":"#ffd300"},"a02":{"status":"追进中","color":"#0482ff"},"a01":{"status":"未开始","color":"#02c950"},"a05":{"status":"已流失","color":""},"ssss":{"status":"大大","color":""}}
         * call_popup : false
         * version : 0.0.2
         * template_type : 1
         * call_type : 0
         */

        public int maxCommon;
        /**
         * Display label of the template itself, a single string rather than a list of fields.
         */
        public String name;
        /**
         * Maps a status code to its label. As a TreeMap it iterates in key order, so the sample
         * codes a01 to a05 come out as a01, a02, a03, a04, a05, however the JSON orders them.
         */
        public TreeMap<String, String> status;
        /**
         * The creation and modification stamps stay as raw strings in the sample's weekday-first
         * GMT text format. Nothing here parses them, and comparing them as strings does not give
         * time order, because the text starts with the weekday name.
         */
        public String create_date;
        /**
         * Both user fields are empty strings in the sample, so a missing user can arrive as ""
         * rather than null, and a reader has to handle both.
         */
        public String create_user;
        /**
         * Same text format as create_date and likewise unparsed.
         */
        public String last_modified;
        public String last_modified_user;
        public String account;
        /**
         * One comma-separated string of labels, not a list. Its entries are display names,
         * matching words used as stable_fields names, not _id values, so matching an entry to a
         * field has to split on commas and compare by name.
         */
        public String displayFields;
        /**
         * Separate from version below. The sample carries both keys with different values, so each
         * field binds only its own key and neither falls back to the other.
         */
        public String verion;
        /**
         * Primitive booleans read false when their key is absent, the same as their sample values,
         * so a missing key cannot be told apart from an explicit false.
         */
        public boolean unique_phone;
        public boolean unique_name;
        /**
         * Template identifier, held as an opaque string.
         */
        public String _id;
        /**
         * Maps a status code to its label and color. As a TreeMap it iterates in String order, not
         * JSON order. The sample keys a04, sss, a3, a02, a01, a05, ssss come out as a01, a02, a04,
         * a05, a3, sss, ssss, because a05 sorts before a3 ('0' < '3') and sss is a prefix of ssss.
         * Its codes need not match the status map: the sample has a3, sss and ssss here but a03
         * only in status.
         */
        public TreeMap<String, StatusConfigBean> statusConfig;
        /**
         * Primitive boolean defaulting to false, which is also its sample value.
         */
        public boolean call_popup;
        public String version;
        /**
         * Held as strings even though the sample values are digits, so test them with equals
         * against "1" or "0", not numerically.
         */
        public String template_type;
        public String call_type;
        /**
         * Built-in field definitions, kept in the order the JSON lists them, unlike the key-sorted
         * maps above.
         */
        public List<StableFieldsBean> stable_fields;
        /**
         * User-defined field definitions, also kept in JSON order. A name can appear in both
         * lists: the sample uses the phone label for a stable_fields entry and for a custom_fields
         * entry. Each entry's _id, not its name, tells fields apart.
         */
        public List<CustomFieldsBean> custom_fields;
        /**
         * Name and key pairs in JSON order. The keys follow no fixed pattern: most sample keys are
         * short codes such as c01, but the last is a long hyphenated string, so code should not
         * assume a format.
         */
        public List<CompetitorsBean> competitors;
        /**
         * Source options as name and key pairs. The sample repeats the name "2" under keys s12 and
         * s13, so the key, not the name, identifies an entry.
         */
        public List<SourceBean> source;

        /**
         * One built-in field definition. Its first member, noupdate, is a primitive boolean that
         * reads false when absent. The field is identified by _id, a readable word such as name,
         * status or phoneList.
         */
        public static class StableFieldsBean {
            /**
             * noupdate : false
             * search : false
             * name : 客户名称
             * required : 1
             * _id : name
             * value :
             * isShow : true
             */

            public boolean noupdate;
            public boolean search;
            /**
             * Label text. In the sample, the labels of ownerNames, comanagersNames and
             * creatableNames end in 1, and displayFields uses those same labels.
             */
            public String name;
            /**
             * A String code, not a boolean. The sample uses "0", "1" and "2", so compare it with
             * equals rather than treating it as true or false.
             */
            public String required;
            /**
             * Readable key such as name, status or phoneList, unlike the digit strings used as _id
             * in custom_fields.
             */
            public String _id;
            /**
             * Value string for the field. On the status entry it is a01, a code that is also a key
             * of the status map, so the label can be looked up there. The level and source entries
             * carry "0" and "6".
             */
            public String value;
            /**
             * In the sample this is true for the name and status entries and for the five
             * contact-list entries (phone, mobile, wechat, email, address), and false for all
             * others.
             */
            public boolean isShow;
        }

        /**
         * One user-defined field. Its first member, type, is a one-letter code string; the sample
         * uses d, n, s, g, m and f, and nothing in this class interprets them.
         */
        public static class CustomFieldsBean {
            /**
             * type : d
             * name : 截至时间
             * mustFill : 0
             * noupdate : false
             * status : 1
             * saveLog : false
             * dic : {"isDic":false,"id":""}
             * choices : {}
             * required : 0
             * _id : 1558406405863
             */

            public String type;
            /**
             * Label of the field. It is unique within custom_fields in the sample but not across
             * both field lists.
             */
            public String name;
            /**
             * A second String flag kept beside required. In every sample entry the two hold the
             * same value, "0" or "1".
             */
            public String mustFill;
            public boolean noupdate;
            /**
             * String code that is "1" for every sample entry; compare it with equals.
             */
            public String status;
            /**
             * Primitive boolean, false when absent and false throughout the sample.
             */
            public boolean saveLog;
            /**
             * Nested object saying whether the field draws its choices from a dictionary. In the
             * sample isDic is true for only two entries, which share one dictionary id and have
             * empty choices.
             */
            public DicBean dic;
            /**
             * Same "0"/"1" string codes as mustFill, compared as text.
             */
            public String required;
            /**
             * Digit-string identifier; custom fields are matched by this rather than by name.
             */
            public String _id;
            /**
             * Maps an option key to its label. As a TreeMap it iterates in String order (aa, bb,
             * ... gg in the sample). It is {} in the sample for fields that list no fixed options.
             */
            public TreeMap<String, String> choices;

            /**
             * Its first member, isDic, is a primitive boolean and reads false when the key is
             * missing.
             */
            public static class DicBean {
                /**
                 * isDic : false
                 * id :
                 */

                public boolean isDic;
                public String dicId;
            }
        }

        /**
         * One pick-list entry: key identifies the entry and name is its label. SourceBean has the
         * same two fields.
         */
        public static class CompetitorsBean {
            /**
             * name : a
             * key : c01
             */

            public String name;
            /**
             * Free-form key string; see the competitors list for the mixed formats the sample
             * uses.
             */
            public String key;
        }

        /**
         * Same shape as CompetitorsBean but a separate type, so entries of the two lists cannot be
         * mixed without converting them.
         */
        public static class SourceBean {
            /**
             * name : 抖音
             * key : s01
             */

            public String name;
            /**
             * Short code such as s01 in the sample, unique per entry even where names repeat.
             */
            public String key;
        }

        /**
         * Label and color for one status code. The code itself is the statusConfig map key, not a
         * field of this class.
         */
        public static class StatusConfigBean {
            /**
             * status : 未开始
             * color : #02c950
             */

            public String status;
            /**
             * Hex color string with a leading #, or "" in the sample when no color is set, so
             * check for empty before parsing it as a color.
             */
            public String color;
        }
    }

}
