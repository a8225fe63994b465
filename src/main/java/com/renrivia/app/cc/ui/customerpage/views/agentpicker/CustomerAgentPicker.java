/*
 * Builds a two-column picker from the cached agents: the first column lists header letters, the
 * second the agents under the selected letter. Each call to showAgentPicker derives a header for
 * every cached agent, sorts and groups the agents into two lists kept index-aligned, and puts a
 * no-owner entry first in both. It then shows a fresh OptionsPickerView whose select callback maps
 * the two indexes back to an agent. That callback reads the shared lists when the user picks, so a
 * later call rebuilds what an earlier open picker resolves against.
 */
package com.renrivia.app.cc.ui.customerpage.views.agentpicker;

import android.content.Context;
import android.text.TextUtils;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.views.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomerAgentPicker {

    private Context context;

    AgentComparator comparator = new AgentComparator();

    /**
     * These lists are parallel: agentPickerDatas.get(i) is the header of the group agents.get(i),
     * and newAgentList holds the sorted agents they are built from; all three are cleared on each
     * show.
     */
    ArrayList<String> agentPickerDatas = new ArrayList<>();
    ArrayList<ArrayList<MAAgent>> agents = new ArrayList<>();
    List<MAAgent> newAgentList = new ArrayList<>();

    OptionsPickerView closePickerView;
    AgentPickedListener listener;


    public CustomerAgentPicker(Context context) {
        this.context = context;
    }

    public void showAgentPicker(AgentPickedListener listener) {
        // With no agents in the cache nothing is shown and the listener is never called.
        if (MobileAssitantCache.getInstance().getAgentMap().size() <= 0) {
            return;
        }
        closePickerView = new OptionsPickerView(context);
        newAgentList.clear();
        agentPickerDatas.clear();
        agents.clear();

        List<MAAgent> agent_result = MobileAssitantCache.getInstance().getAgents();
        for (int i = 0; i < agent_result.size(); i++) {
            MAAgent agent = agent_result.get(i);
            // The header is written onto the cached agent objects themselves: pinyin "zhang" gives
            // "Z", while "3abc", an empty pinyin or a first letter outside A–Z after upper-casing
            // gives "#".
            if(!TextUtils.isEmpty(agent.pinyin)) {
                char first = agent.pinyin.charAt(0);
                if (!Character.isDigit(first)) {
                    agent.header = agent.pinyin.substring(0, 1).toUpperCase();
                    char header = agent.header.charAt(0);
                    if (header < 'A' || header > 'Z') {
                        agent.header = "#";
                    }
                }else{
                    agent.header="#";
                }
            } else {
                agent.header="#";
            }
            newAgentList.add(agent);
        }
        // Collections.sort is stable and the comparator looks only at headers, so agents that
        // share a letter keep their cache order.
        Collections.sort(newAgentList, comparator);

        //选项1
        for(int i = 0; i < newAgentList.size(); i++) {
            MAAgent agent = newAgentList.get(i);
            String letter = agent.header;
            // Because the list is sorted, distinct headers come out in order with "#" last, e.g.
            // headers A,A,Z,# give [A,Z,#].
            if (!agentPickerDatas.contains(letter)) {
                agentPickerDatas.add(letter);
            }
        }

        //选项2
        for (int i = 0; i < agentPickerDatas.size(); i++) {
            ArrayList<MAAgent> agentsOfLetter = new ArrayList<MAAgent>();

            for (int j = 0; j < newAgentList.size(); j++) {
                MAAgent agent = newAgentList.get(j);
                String header = agent.header;

                if (agentPickerDatas.get(i).equals(header)) {
                    agentsOfLetter.add(agent);
                }
            }
            // Continuing the example, this gives [[a1,a2],[z1],[h1]], one group per header at the
            // same index.
            agents.add(agentsOfLetter);
        }

        // Inserting at index 0 in both lists keeps them aligned: [noBelong,A,Z,#] with
        // [[NA],[a1,a2],[z1],[h1]].
        agentPickerDatas.add(0, context.getString(R.string.ykf_no_belong));

        MAAgent noOwner = new MAAgent();
        noOwner._id = "NA";
        noOwner.displayName = context.getString(R.string.ykf_no_belong);
        ArrayList<MAAgent> noOwnerList = new ArrayList<>();
        noOwnerList.add(noOwner);
        agents.add(0, noOwnerList);

        closePickerView.setPicker(agentPickerDatas, agents, true);
        closePickerView.setTitle(context.getString(R.string.ykf_choose_agent));
        closePickerView.setCyclic(false,false,false);

        closePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                if (listener != null) {
                    // options1 picks the group and options2 the agent within it; picking column 1
                    // index 2, then 0, yields z1 from the example.
                    MAAgent agent = agents.get(options1).get(options2);
                    if(agent != null){
                        listener.onAgentPicked(agent);
                    }else {
                        listener.onPickFailed();
                    }
                }
            }
        });

        closePickerView.show();
    }

    /**
     * Orders headers alphabetically but puts "#" after every letter, and two "#" headers compare
     * equal.
     */
    class AgentComparator implements Comparator<MAAgent> {
        @Override
        public int compare(MAAgent lhs, MAAgent rhs) {
            if (rhs.header.equals("#")) {
                return lhs.header.equals("#") ? 0 : -1;
            } else if (lhs.header.equals("#")) {
                return 1;
            } else {
                return lhs.header.compareTo(rhs.header);
            }
        }
    }
}
