// Stand-in for AgentWeb's JsInterfaceHolder (io.github.justson:agentweb-core, not served): Java objects the page's JS can call.
package com.just.agentweb;

public interface JsInterfaceHolder {

  JsInterfaceHolder addJavaObject(String name, Object object);
}
