/*
 * Holds the two resource ids for one bottom tab; the getters are package-private, so only code in
 * this package, such as BottomNavigationBar, reads them.
 */
package com.renrivia.app.cc.widget.bottomnavigation;

/**
 * 底部导航栏的一个标签：图标和文字都是资源 id。
 */
public class BottomNavigationItem {

    private final int iconResource;
    private final int titleResource;

    public BottomNavigationItem(int iconResource, int titleResource) {
        this.iconResource = iconResource;
        this.titleResource = titleResource;
    }

    int getIconResource() {
        return iconResource;
    }

    int getTitleResource() {
        return titleResource;
    }
}
