// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): adds JavaScript interfaces.
package com.just.agentweb;

/** Adds Java objects to the WebView under a name the page's JavaScript uses. */
public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
