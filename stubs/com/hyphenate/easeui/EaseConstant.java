// Stand-in for EaseUI's EaseConstant: the base the app's own chat Constant class extends.
package com.hyphenate.easeui;

public class EaseConstant {
}
