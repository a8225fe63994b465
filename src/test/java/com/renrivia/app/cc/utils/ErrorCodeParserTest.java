/*
 * Checks ErrorCodeParser.getMessage: a known code yields its own text, and an unknown code returns
 * the fallback message passed in.
 */
package com.renrivia.app.cc.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodeParserTest {

    @Test
    public void knownCodeGivesItsTextAndUnknownKeepsTheCallersMessage() {
        assertEquals("不合法的媒体文件类型", ErrorCodeParser.getMessage("40004", "x"));
        assertEquals("x", ErrorCodeParser.getMessage("12345", "x"));
    }
}
