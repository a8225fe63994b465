/*
 * Single-method test that answers true or false for a path string.
 */
package com.renrivia.app.cc.utils.luban;

public interface CompressionPredicate {
  boolean apply(String path);
}
