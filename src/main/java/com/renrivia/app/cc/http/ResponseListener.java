/*
 * Callback receiving the raw response body on success, or failure without details.
 */
package com.renrivia.app.cc.http;

public interface ResponseListener {
	public void onSuccess(String body);
	public void onFailed();
}
