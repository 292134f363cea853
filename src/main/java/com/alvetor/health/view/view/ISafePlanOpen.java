/*
 * Callbacks for the turn request; success carries nothing, failure carries a message.
 */
package com.alvetor.health.view.view;

public interface ISafePlanOpen {
    void turnSuccess();

    void turnFailed(String errorMsg);
}
