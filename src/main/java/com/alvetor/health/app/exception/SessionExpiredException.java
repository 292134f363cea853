/*
 * Checked exception with a fixed built-in message; its constructor takes no arguments.
 */
package com.alvetor.health.app.exception;

public class SessionExpiredException extends Exception {
    public SessionExpiredException() {
        super("会话过期");
    }
}
