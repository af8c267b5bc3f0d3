// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): the permission veto hook.
package com.just.agentweb;

/** Lets an app veto an AgentWeb action that needs permissions, such as a download. */
public interface PermissionInterceptor {
    /** Returns true to stop action (for example "download") on url. */
    boolean intercept(String url, String[] permissions, String action);
}
