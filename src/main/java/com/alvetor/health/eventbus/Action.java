/*
 * Event-bus action pairing a subclass-supplied name with an optional payload.
 */
package com.alvetor.health.eventbus;

/**
 * event bus action , like a dispatcher
 */

public abstract class Action<T> {
    public final String name;
    public final T object;

    public Action() {
        this(null);
    }

    public Action(T object) {
        // Runs before subclass fields are initialised.
        this.name = onCreateName();
        this.object = object;
    }

    protected abstract String onCreateName();
}
