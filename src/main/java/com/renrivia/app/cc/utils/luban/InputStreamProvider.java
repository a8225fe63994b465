/*
 * Supplies a readable stream for a source, with its path and a close step.
 */
package com.renrivia.app.cc.utils.luban;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamProvider {
  InputStream open() throws IOException;

  void close();

  String getPath();
}
