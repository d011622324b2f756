// Stand-in for AgentWeb's PermissionInterceptor (io.github.justson:agentweb-core, not served): only the parameter type.
package com.just.agentweb;

/**
 * Declares no method in this stub, unlike AgentWeb's PermissionInterceptor, whose intercept method
 * lets the app take over a page's permission request.
 */
public interface PermissionInterceptor {
}
