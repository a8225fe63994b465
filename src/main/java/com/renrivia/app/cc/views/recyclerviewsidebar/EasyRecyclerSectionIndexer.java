package com.renrivia.app.cc.views.recyclerviewsidebar;

import com.renrivia.app.cc.views.recyclerviewsidebar.sections.EasySection;

import java.util.List;

/**
 * Implemented by adapters whose rows are grouped into sections shown on a sidebar.
 */
public interface EasyRecyclerSectionIndexer<T extends EasySection> {

    List<T> getSections();

    int getPositionForSection(int section);

    int getSectionForPosition(int position);
}
