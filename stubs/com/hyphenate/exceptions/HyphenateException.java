// Stand-in for the Hyphenate chat SDK's HyphenateException: the checked base of its errors.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
