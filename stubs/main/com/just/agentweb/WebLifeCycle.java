// Stand-in for AgentWeb's WebLifeCycle (io.github.justson:agentweb-core, not served).
package com.just.agentweb;

/**
 * Has only onDestroy in this stub; AgentWeb's WebLifeCycle also has onPause and onResume.
 */
public interface WebLifeCycle {

  void onDestroy();
}
