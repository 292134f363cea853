/*
 * Unchecked Error carrying a message; PushImageLayout throws it to reject unsupported children.
 */
package com.alvetor.health.view.push;

public class NotSupportError extends Error {

    public NotSupportError(String detailMessage) {

        super(detailMessage);
    }
}
