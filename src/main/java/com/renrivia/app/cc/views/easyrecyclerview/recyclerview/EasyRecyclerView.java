/*
 * A RecyclerView with a fixed vertical LinearLayoutManager that keeps section sidebars in step
 * with its adapter. setAdapter moves one shared data observer from the old adapter to the new one,
 * and each data notification, adapter change and window attach calls updateSidebars. That method
 * walks the whole view tree from the root view and pushes the adapter's sections into each sidebar
 * it finds, so sidebars need no direct link to the list.
 */
package com.renrivia.app.cc.views.easyrecyclerview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrivia.app.cc.views.recyclerviewsidebar.EasyRecyclerSectionIndexer;
import com.renrivia.app.cc.views.recyclerviewsidebar.EasyRecyclerViewSidebar;

/**
 * Vertical list. When its adapter is an EasyRecyclerSectionIndexer, every change of the adapter's
 * data hands the new sections to each EasyRecyclerViewSidebar on the same screen.
 */
public class EasyRecyclerView extends RecyclerView {

    /**
     * Kept so callers can reach the manager without casting getLayoutManager().
     */
    private final LinearLayoutManager linearLayoutManager;

    /**
     * A single instance, so it can be unregistered from an adapter that is later replaced; every
     * kind of change recomputes all the sections.
     */
    private final AdapterDataObserver sectionObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateSidebars();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateSidebars();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateSidebars();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateSidebars();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateSidebars();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(linearLayoutManager);
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // Unregistering first stops a replaced adapter from still updating the sidebars.
            old.unregisterAdapterDataObserver(sectionObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(sectionObserver);
        }
        // Called on each set, so sidebars get the new sections without waiting for a data change;
        // a null or non-indexing adapter leaves sidebars as they were.
        updateSidebars();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before attachment the root view may not reach the rest of the screen, so the sections
        // are pushed again once attached.
        updateSidebars();
    }

    private void updateSidebars() {
        if (getAdapter() instanceof EasyRecyclerSectionIndexer) {
            EasyRecyclerSectionIndexer<?> indexer = (EasyRecyclerSectionIndexer<?>) getAdapter();
            // getSections() is called once for each sidebar found during the walk.
            setSections(getRootView(), indexer);
        }
    }

    private static void setSections(View view, EasyRecyclerSectionIndexer<?> indexer) {
        // A sidebar is not searched further; any other ViewGroup is searched depth-first, so
        // sidebars anywhere in the window are found, even outside this list's parent.
        if (view instanceof EasyRecyclerViewSidebar) {
            ((EasyRecyclerViewSidebar) view).setSections(indexer.getSections());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setSections(group.getChildAt(i), indexer);
            }
        }
    }
}
