// Stand-in for the Hyphenate chat SDK's EMServiceNotReadyException: a call cannot be made now (not logged in, or busy).
package com.hyphenate.exceptions;

public class EMServiceNotReadyException extends HyphenateException {
    public EMServiceNotReadyException(String message) {
        super(message);
    }
}
