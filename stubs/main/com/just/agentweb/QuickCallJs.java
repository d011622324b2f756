// Stand-in for AgentWeb's QuickCallJs (io.github.justson:agentweb-core, not served): calls a JS function of the page.
package com.just.agentweb;

public interface QuickCallJs {

  void quickCallJs(String method, String... params);
}
