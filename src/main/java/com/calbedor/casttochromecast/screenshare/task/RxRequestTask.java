package com.calbedor.casttochromecast.screenshare.task;

import android.content.Context;

import com.jaku.core.JakuRequest;

import java.util.concurrent.Callable;

/**
 * Sends one Roku ECP request (a keypress is the only type in use) when called. It never returns
 * null (RxJava's fromCallable treats null as an error): a failure comes back as a Result holding
 * the exception.
 */
public class RxRequestTask implements Callable<RequestTask.Result> {
    /**
     * Each call sends this request again.
     */
    private final JakuRequest request;

    public RxRequestTask(Context context, JakuRequest request, RokuRequestTypes requestType) {
        this.request = request;
    }

    @Override
    public RequestTask.Result call() {
        try {
            Object response = request.send();
            return new RequestTask.Result(response);
        } catch (Exception e) {
            return new RequestTask.Result(e);
        }
    }
}
