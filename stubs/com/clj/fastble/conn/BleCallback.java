// Stand-in for FastBle's BleCallback: the failure side of a BLE operation's callback.
package com.clj.fastble.conn;

import com.clj.fastble.exception.BleException;

public abstract class BleCallback {
    public abstract void onFailure(BleException exception);
}
