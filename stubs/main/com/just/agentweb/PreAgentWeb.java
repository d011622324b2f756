// Stand-in for AgentWeb's PreAgentWeb (io.github.justson:agentweb-core, not served).
package com.just.agentweb;

public class PreAgentWeb {

  private final AgentWeb agentWeb;

  PreAgentWeb(AgentWeb agentWeb) {
    this.agentWeb = agentWeb;
  }

  /**
   * Does nothing in this stub; in AgentWeb, ready sets up the WebView before the first load.
   */
  public PreAgentWeb ready() {
    return this;
  }

  public AgentWeb go(String url) {
    agentWeb.loadUrl(url);
    return agentWeb;
  }
}
