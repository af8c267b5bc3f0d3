// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): the created, not yet loaded AgentWeb.
package com.just.agentweb;

/**
 * An AgentWeb whose WebView exists but has loaded nothing yet: {@link #ready()} applies the
 * settings, {@link #go(String)} loads the first url.
 */
public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** Applies the settings and the download listener to the WebView (once). */
    public PreAgentWeb ready() {
        agentWeb.ready();
        return this;
    }

    /** Loads url (readying first if needed) and returns the AgentWeb. */
    public AgentWeb go(String url) {
        agentWeb.go(url);
        return agentWeb;
    }
}
