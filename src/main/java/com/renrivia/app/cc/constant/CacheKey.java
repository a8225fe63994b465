/*
 * String keys naming separate caches for roles, departments, customers, queues, agents and
 * options, gathered in one place so every user of a cache refers to the same name.
 */
package com.renrivia.app.cc.constant;

public class CacheKey {

	public static final String CACHE_ROLE = "cache_role";
	public static final String CACHE_DEPT = "cache_dept";
	public static final String CACHE_MACust = "cache_cust";
	public static final String CACHE_MAQueue = "cache_maqueue";
	public static final String CACHE_MAAgent = "cache_maagent";
	public static final String CACHE_MAOption = "cache_option";
}
