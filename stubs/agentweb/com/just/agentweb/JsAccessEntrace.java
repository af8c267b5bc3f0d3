// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): calls into the page's JavaScript.
package com.just.agentweb;

/** Runs JavaScript in an AgentWeb's page (on the main thread). */
public interface JsAccessEntrace {
    void callJs(String js);
}
