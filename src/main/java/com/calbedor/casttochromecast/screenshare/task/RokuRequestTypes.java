package com.calbedor.casttochromecast.screenshare.task;

/**
 * Kinds of Roku ECP requests the remote sends.
 */
public enum RokuRequestTypes {
    /**
     * The only request kind; RxRequestTask is constructed with it.
     */
    keypress
}
