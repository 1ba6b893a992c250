// Stand-in for the Brinovia Bluetooth module SDK (com.brinovia): the kind of link a connect
// callback reports. This stand-in only makes SPP links.
package com.brinovia.common.bean;

public enum ConnectType {
    SPP,
    BLE
}
