/*
 * Chainable label, url and focusIframe strings for one tag entry. Every setter returns this, and
 * values are returned exactly as stored, with no decoding, unlike NewCardInfoAttrs.
 */
package com.renrivia.app.cc.model;

/**
 * 导航栏下的lists
 */

public class NewCardInfoTags {
    private String label;
    private String url;
    private String focusIframe;

    public String getLabel() {
        return label;
    }

    public NewCardInfoTags setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public NewCardInfoTags setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getFocusIframe() {
        return focusIframe;
    }

    /**
     * Stored as a String, not a boolean, so callers compare its text.
     */
    public NewCardInfoTags setFocusIframe(String focusIframe) {
        this.focusIframe = focusIframe;
        return this;
    }
}
