package com.renrivia.app.cc.ui.chatpage.views.webchatselect;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatCloseOption;
import com.renrivia.app.cc.model.WebChatOption;
import com.renrivia.app.cc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog for picking a close reason from a tree of WebChatCloseOption, down to cascade
 * levels. A row of tabs shows the path picked so far; the list shows the options of the current
 * level. Picking an option that has children moves on to the next level (while cascade allows).
 * Save hands the picked path, top level first, to OnClickItemListent.save and closes the dialog;
 * it is refused while nothing is picked or while the last pick still has children inside the
 * cascade depth.
 */
public class WenChatDropdownSelectView {

    public interface OnClickItemListent {
        void save(List<WebChatCloseOption> selectOptions);

        void cancel();
    }

    private final Context mContext;
    private final WebChatOption webChatOption;
    private final int cascade;
    private final List<WebChatCloseOption> selected = new ArrayList<WebChatCloseOption>();
    /** Index of the level the list shows (0 = top level). */
    private int level;

    private Dialog dialog;
    private LinearLayout tabs;
    private ListView listView;
    private OnClickItemListent listent;

    public WenChatDropdownSelectView(Context context, WebChatOption webChatOption, int cascade) {
        this.mContext = context;
        this.webChatOption = webChatOption;
        // Without a cascade value the tree is walked as deep as it goes.
        this.cascade = cascade > 0 ? cascade : Integer.MAX_VALUE;
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_chat_dropdown, null);
        tabs = (LinearLayout) root.findViewById(R.id.view_chat_dropdown_tabs);
        listView = (ListView) root.findViewById(R.id.view_chat_dropdown_listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        root.findViewById(R.id.view_chat_dropdown_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listent != null) {
                    listent.cancel();
                }
                dialog.dismiss();
            }
        });
        root.findViewById(R.id.view_chat_dropdown_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    ToastUtils.showShort(mContext.getString(R.string.chat_dropdown_choose));
                    return;
                }
                if (hasNextLevel(selected.get(selected.size() - 1), selected.size() - 1)) {
                    ToastUtils.showShort(mContext.getString(R.string.chat_dropdown_choose_complete));
                    return;
                }
                if (listent != null) {
                    listent.save(new ArrayList<WebChatCloseOption>(selected));
                }
                dialog.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WebChatCloseOption option = optionsOfLevel(level).get(position);
                while (selected.size() > level) {
                    selected.remove(selected.size() - 1);
                }
                selected.add(option);
                if (hasNextLevel(option, level)) {
                    level++;
                }
                showLevel();
            }
        });

        dialog = new Dialog(mContext, R.style.PickerDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel();
    }

    private boolean hasNextLevel(WebChatCloseOption option, int optionLevel) {
        return option.getOption() != null && !option.getOption().isEmpty() && optionLevel + 1 < cascade;
    }

    /** Options listed at a level: the top options, or the children of the pick one level up. */
    private List<WebChatCloseOption> optionsOfLevel(int index) {
        List<WebChatCloseOption> options = index == 0 ? webChatOption.options : selected.get(index - 1).getOption();
        return options != null ? options : new ArrayList<WebChatCloseOption>();
    }

    private void showLevel() {
        List<WebChatCloseOption> options = optionsOfLevel(level);
        List<String> names = new ArrayList<String>();
        for (WebChatCloseOption option : options) {
            names.add(option.getCityName());
        }
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_single_choice, names));
        listView.clearChoices();
        if (selected.size() > level) {
            listView.setItemChecked(options.indexOf(selected.get(level)), true);
        }

        // One tab per picked level, plus a "please choose" tab for the level being picked.
        tabs.removeAllViews();
        int count = Math.max(selected.size(), level + 1);
        for (int i = 0; i < count; i++) {
            final int tabLevel = i;
            TextView tab = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_chat_dropdown_tab, tabs, false);
            tab.setText(i < selected.size() ? selected.get(i).getCityName() : mContext.getString(R.string.chat_dropdown_choose));
            tab.setSelected(i == level);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    level = tabLevel;
                    showLevel();
                }
            });
            tabs.addView(tab);
        }
    }

    public void setOnClickListent(OnClickItemListent listent) {
        this.listent = listent;
    }

    public void show() {
        dialog.show();
    }
}
