/*
 * String tags naming form field kinds: single, multi, number, date and time variants, dropdowns, a
 * dropdown tree, checkboxes, radios and files.
 */
package com.renrivia.app.cc.constant;

public class FieldType {

	public static final String SINGLE = "single";
	public static final String MULTI = "multi";
	public static final String NUMBER = "number";

	public static final String DATE = "date";
	public static final String TIME = "time";
	public static final String DATETIME = "datetime";
	public static final String DROPDOWN = "dropdown";
	/**
	 * Unlike the other tags this value is camel case, so any exact string match against it must
	 * use the same case.
	 */
	public static final String DROPDOWNTREE= "dropdownTree";
	public static final String CHECKBOX = "checkbox";
	public static final String RADIO = "radio";
	public static final String FILE = "file";
}
