/*
 * Callback pair reporting either the agent chosen in a picker or a failed pick.
 */
package com.renrivia.app.cc.ui.customerpage.views.agentpicker;

import com.renrivia.app.cc.model.MAAgent;

public interface AgentPickedListener {
    void onAgentPicked(MAAgent agent);
    void onPickFailed();
}
