// Stand-in for FastBle's BleException: a failed BLE operation.
package com.clj.fastble.exception;

public class BleException extends Exception {
    public BleException(String description) {
        super(description);
    }
}
