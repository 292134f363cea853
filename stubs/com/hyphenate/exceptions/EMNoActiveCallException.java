// Stand-in for the Hyphenate chat SDK's EMNoActiveCallException: a call operation with no call to act on.
package com.hyphenate.exceptions;

public class EMNoActiveCallException extends HyphenateException {
    public EMNoActiveCallException(String message) {
        super(message);
    }
}
