// Stand-in for the Hyphenate chat SDK's EMFileMessageBody: a message's file, local path and (once sent) remote address.
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private String remoteUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    /** Sending "uploads" the file: with no chat server, the file stays where it is and that path is its address. */
    void upload() {
        if (remoteUrl == null) {
            remoteUrl = localUrl;
        }
    }
}
