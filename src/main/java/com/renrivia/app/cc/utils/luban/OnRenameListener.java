/*
 * Returns the name to use for the file at the given path.
 */
package com.renrivia.app.cc.utils.luban;

public interface OnRenameListener {
  String rename(String filePath);
}
