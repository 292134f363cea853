/*
 * Checked exception whose message is the server error text the caller supplies.
 */
package com.alvetor.health.app.exception;

public class ServerException extends Exception {
    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
