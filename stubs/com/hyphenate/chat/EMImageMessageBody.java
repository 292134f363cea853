// Stand-in for the Hyphenate chat SDK's EMImageMessageBody: an image file and its thumbnail address.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {
    private String thumbnailUrl;

    EMImageMessageBody(String localUrl) {
        super(localUrl);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    void upload() {
        super.upload();
        // No server makes a smaller copy, so the uploaded image is its own thumbnail.
        if (thumbnailUrl == null) {
            thumbnailUrl = getRemoteUrl();
        }
    }
}
