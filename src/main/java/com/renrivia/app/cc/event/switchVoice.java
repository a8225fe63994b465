/*
 * Carries no data; only the type of an instance distinguishes it.
 */
package com.renrivia.app.cc.event;

public class switchVoice {
    public switchVoice() {
    }
}
