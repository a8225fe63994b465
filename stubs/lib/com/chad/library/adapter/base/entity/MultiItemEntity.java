// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity),
// which no Maven repository here serves. Written from this app's callers only.
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a BaseMultiItemQuickAdapter which of its registered layouts to use.
 */
public interface MultiItemEntity {

    int getItemType();
}
