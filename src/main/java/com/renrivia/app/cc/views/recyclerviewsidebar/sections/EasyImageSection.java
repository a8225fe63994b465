package com.renrivia.app.cc.views.recyclerviewsidebar.sections;

/**
 * A sidebar entry shown as an image. imageType is EasyFloatingImageView's shape (2601 round,
 * 2602 rounded square) and position the list row the entry stands for.
 */
public class EasyImageSection extends EasySection {

    public int resId;
    public int imageType;
    public int position;

    public EasyImageSection(int resId, int imageType, int position) {
        super("");
        this.resId = resId;
        this.imageType = imageType;
        this.position = position;
    }
}
