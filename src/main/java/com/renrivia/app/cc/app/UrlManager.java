/*
 * Derives every HTTP and TCP endpoint from system properties and publishes the results as mutable
 * static fields that other code reads directly. The static block fills them for service 0 when the
 * class loads. Each later setService call overwrites all five fields together, so readers see a
 * new choice only after that call returns.
 */
package com.renrivia.app.cc.app;

import java.net.URI;

/**
 * 服务器地址。所有地址都由一个设置算出：Java 系统属性 renrivia.server（默认
 * http://127.0.0.1:18780，即本机的替身服务器）。tcp 端口默认 18781，可由系统属性
 * renrivia.tcp.port 改写；登录时 getTcpAddress 的回答会给出真正要连的地址。
 * setService 按登录码选择服务：0 为 N 开头的码，1 为 T 开头的码。
 */
public class UrlManager {

    private static final String SERVER_PROPERTY = "renrivia.server";
    private static final String TCP_PORT_PROPERTY = "renrivia.tcp.port";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:18780";
    private static final int DEFAULT_TCP_PORT = 18781;

    public static String BASE_HTTP;
    public static String BASE_HTTP_MOBILE;
    public static String BASE_QINIU_HTTP;
    public static String BASE_TCP_HOST;
    public static int BASE_TCP_PORT;

    static {
        setService(0);
    }

    /**
     * 按服务重新计算全部地址。0 用 /n/...，其余（1）用 /t/...。
     */
    public static void setService(int service) {
        String server = getServer();
        // Any value other than 0 selects /t, so 2 or -1 behave like 1.
        String path = service == 0 ? "/n" : "/t";
        BASE_HTTP = server + path + "/app";
        BASE_HTTP_MOBILE = server + path + "/mobile";
        BASE_QINIU_HTTP = server + "/files/";
        BASE_TCP_HOST = getHost(server);
        BASE_TCP_PORT = getTcpPort();
    }

    /**
     * 设置里的服务器地址，去掉结尾的 "/"。
     */
    private static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER).trim();
        if (server.isEmpty()) {
            server = DEFAULT_SERVER;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }

    private static String getHost(String server) {
        try {
            String host = new URI(server).getHost();
            if (host != null && !host.isEmpty()) {
                return host;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A server value from which no host can be parsed falls back to 127.0.0.1.
        return "127.0.0.1";
    }

    private static int getTcpPort() {
        String port = System.getProperty(TCP_PORT_PROPERTY);
        if (port != null) {
            try {
                // Surrounding spaces are trimmed, so " 9000 " yields 9000; a non-numeric value is
                // printed and falls through to 18781.
                return Integer.parseInt(port.trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return DEFAULT_TCP_PORT;
    }
}
