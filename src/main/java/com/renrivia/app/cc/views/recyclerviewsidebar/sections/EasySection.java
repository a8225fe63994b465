package com.renrivia.app.cc.views.recyclerviewsidebar.sections;

/**
 * A sidebar entry shown as a letter.
 */
public class EasySection {

    public String letter;

    public EasySection(String letter) {
        this.letter = letter;
    }
}
