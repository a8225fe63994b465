/*
 * Recycler adapter for a single-choice list of MAAgent entries, with a section index for a side
 * bar. Each row shows the agent's name. A section header appears when the row is first, is pinned,
 * or its header letter differs from the previous unpinned row. A marker shows on the row whose _id
 * equals selectId. Tapping a row toggles the selection and redraws every row. getSections rebuilds
 * the section list and two index maps, and getPositionForSection and getSectionForPosition read
 * those maps, so getSections has to run before those lookups.
 */
package com.renrivia.app.cc.ui.chatpage.adapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.views.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.renrivia.app.cc.views.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.renrivia.app.cc.views.recyclerviewsidebar.EasyFloatingImageView;
import com.renrivia.app.cc.views.recyclerviewsidebar.EasyRecyclerSectionIndexer;
import com.renrivia.app.cc.views.recyclerviewsidebar.sections.EasyImageSection;
import com.renrivia.app.cc.views.recyclerviewsidebar.sections.EasySection;

import java.util.ArrayList;
import java.util.List;

public class ChangClientAdapter extends EasyRecyclerViewAdapter implements EasyRecyclerSectionIndexer<EasySection> {

    /**
     * Sections in list order, one for each pinned row and one for each run of rows with the same
     * letter.
     */
    private List<EasySection> easySections;
    /**
     * Maps a section index to the item index where that section starts.
     */
    private SparseIntArray positionOfSection;
    /**
     * Maps an item index to its section index; rows skipped by getSections have no entry.
     */
    private SparseIntArray sectionOfPosition;
    /**
     * "xx" is the value meaning nothing is selected. It is compared against contact._id, and
     * tapping the selected row sets it back to "xx".
     */
    private String selectId = "xx";
    /**
     * Agent from the most recent tap; it is set even when that tap clears the selection.
     */
    private MAAgent selectAgent = null;

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_changclient};
    }

    @Override
    public void onBindRecycleViewHolder(final EasyRecyclerViewHolder holder, int position) {
        final MAAgent contact = (MAAgent) getItem(position);
        TextView section_name_tv = (TextView) holder.findViewById(R.id.section_name_tv);
        TextView section_header_tv = (TextView) holder.findViewById(R.id.section_header_tv);
        if (!TextUtils.isEmpty(contact.displayName)) {
            section_name_tv.setText(contact.displayName);
        }
        setHeaderLogic(contact, section_header_tv, holder, position);
        final TextView section_tv = (TextView) holder.findViewById(R.id.section_tv);
        if (contact._id.equals(selectId)) {
            section_tv.setVisibility(View.VISIBLE);
        } else {
            section_tv.setVisibility(View.GONE);
        }
        RelativeLayout re = (RelativeLayout) holder.findViewById(R.id.section_re);
        re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAgent = contact;
                if (contact._id.equals(selectId)) {
                    section_tv.setVisibility(View.GONE);
                    selectId = "xx";
                } else {
                    section_tv.setVisibility(View.VISIBLE);
                    selectId = contact._id;
                }
                // Redrawing every row hides the marker on the previously selected row, so at most
                // one row shows it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getRecycleViewItemType(int position) {
        // There is only one view type, matching the single layout in getItemLayouts.
        return 0;
    }

    /**
     * 设置header的逻辑，header显示什么，或者需不需要显示
     */
    public void setHeaderLogic(MAAgent contact, TextView sectionTv, EasyRecyclerViewHolder holder, int position) {
        //如果是第一个条目, 那么section总是显示名字
        if (position == 0 || contact.top) {
            // A pinned row shows its own header even when the previous row has the same one.
            setHeader(true, sectionTv, contact.header);
            return;
        }
        //根据上一个名字的开头字母和现在的是否一样，如果不一样显示，如果一样不显示
        MAAgent preContact = (MAAgent) getItem(position - 1);
        // Example: previous header "A" and current "A" hide the header; if the previous row is
        // pinned, the header shows even when both say "A".
        if (!preContact.top && contact.header.equals(preContact.header)) {
            setHeader(false, sectionTv, null);
        } else {
            setHeader(true, sectionTv, contact.header);
        }
    }

    /**
     * 显示或隐藏header的view
     *
     * @param visible   true显示，否则隐藏
     * @param sectionTv tv
     * @param letter    header文字
     */
    public void setHeader(boolean visible, TextView sectionTv, String letter) {
        if (visible) {
            sectionTv.setText(letter);
            sectionTv.setVisibility(View.VISIBLE);
        } else {
            sectionTv.setVisibility(View.GONE);
        }
    }


    /**
     * 获得构造右边的sidebar对应的集合
     */
    @Override
    public List<EasySection> getSections() {
        resetSectionCache();
        int itemCnt = getItemCount();
        // An empty adapter returns the cleared list, and both maps are left empty.
        if (itemCnt < 1) return easySections;
        // The loop starts at 0, so every item with a header gets a section entry. Example: headers
        // A, A, B, top, C give sections A(0), B(2), image(3), C(4), with the item index in brackets.
        for (int i = 0; i < itemCnt; i++) {
            MAAgent contact = (MAAgent) getItem(i);
            String letter = contact.header;
            // The "自动选择" row the picker puts first has no header and gets no section.
            if (letter == null && !contact.top) continue;
            // Starts as the index of the last section added, or 0 when there are none yet.
            int sectionPosition = (easySections.size() == 0 ? 0 : easySections.size() - 1);
            if (contact.top) {
                //置顶条目单独作为一个图片section
                sectionPosition = (i == 0 ? sectionPosition : sectionPosition + 1);
                positionOfSection.put(sectionPosition, i);
                easySections.add(new EasyImageSection(contact.resId, getEasyImageSection(), i));
            } else {
                // A lettered row that matches the last section's letter adds nothing and is mapped
                // to that last section.
                if (sectionPosition < easySections.size()) {
                    //上一个是图片section或字母不同时，新增一个字母section
                    if (easySections.get(sectionPosition) instanceof EasyImageSection) {
                        easySections.add(new EasySection(letter));
                        positionOfSection.put(++sectionPosition, i);
                    } else if (!easySections.get(sectionPosition).letter.equals(letter)) {
                        easySections.add(new EasySection(letter));
                        positionOfSection.put(++sectionPosition, i);
                    }
                } else if (sectionPosition == 0) {
                    easySections.add(new EasySection(letter));
                    positionOfSection.put(sectionPosition, i);
                }
            }
            // Records the section for every row that has a letter or is pinned.
            sectionOfPosition.put(i, sectionPosition);
        }
        return easySections;
    }

    public int getEasyImageSection() {
        return EasyFloatingImageView.TYPE_ROUND;
    }

    /**
     * Creates the collections when first needed and clears them, so repeated getSections calls
     * rebuild the index instead of adding to it.
     */
    private void resetSectionCache() {
        if (easySections == null) {
            easySections = new ArrayList<>();
        }
        if (easySections.size() > 0) {
            easySections.clear();
        }
        if (sectionOfPosition == null) {
            sectionOfPosition = new SparseIntArray();
        }
        if (sectionOfPosition.size() > 0) {
            sectionOfPosition.clear();
        }
        if (positionOfSection == null) {
            positionOfSection = new SparseIntArray();
        }
        if (positionOfSection.size() > 0) {
            positionOfSection.clear();
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown section maps to the first
        // item.
        return positionOfSection.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions with no entry map to section 0.
        return sectionOfPosition.get(position);
    }

    public String getSelectId() {
        return selectId;
    }

    public MAAgent getSelectAgent() {
        return selectAgent;
    }

    /**
     * Rows are not redrawn here; the new selection shows the next time they are bound.
     */
    public void setSelectedId(String id) {
        selectId = id;
    }
}
