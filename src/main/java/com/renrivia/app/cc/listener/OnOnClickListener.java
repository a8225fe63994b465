/*
 * Single no-argument callback that a caller invokes to signal a click.
 */
package com.renrivia.app.cc.listener;

public interface OnOnClickListener {
    void click();
}
