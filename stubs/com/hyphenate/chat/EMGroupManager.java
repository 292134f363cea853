// Stand-in for the Hyphenate chat SDK's EMGroupManager: group records live on the chat server, so there are none to load here.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
        // Group messages are kept in the conversation named by the group id; no group records are needed.
    }
}
