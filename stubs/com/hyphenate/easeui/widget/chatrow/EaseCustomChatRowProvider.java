// Stand-in for EaseUI's EaseCustomChatRowProvider: supplies custom chat rows (the app supplies none).
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
