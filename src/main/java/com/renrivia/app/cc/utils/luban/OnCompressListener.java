package com.renrivia.app.cc.utils.luban;

import java.io.File;

/**
 * LubanUtil maps each event one-to-one onto ImageCompressCallBack.
 */
public interface OnCompressListener {

  //Fired before the compression is started
  void onStart();

  //Fired when the compression is successfully completed
  void onSuccess(File file);

  //Fired when an error occurs during compression
  void onError(Throwable e);
}
