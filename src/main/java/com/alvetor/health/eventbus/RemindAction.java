/*
 * Action subclass whose name is a fixed reminder label string.
 */
package com.alvetor.health.eventbus;

public class RemindAction<T> extends Action<T> {

    public RemindAction(T object) {
        super(object);
    }

    @Override
    protected String onCreateName() {
        return "安全方案提醒";
    }
}
