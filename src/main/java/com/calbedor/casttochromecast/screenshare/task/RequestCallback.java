/*
 * Abstract callback that receives a request's result tagged with its request type, or a result on
 * error.
 */
package com.calbedor.casttochromecast.screenshare.task;

public abstract class RequestCallback {
    public abstract void requestResult(RokuRequestTypes requestType, RequestTask.Result result);
    public abstract void onErrorResponse(RequestTask.Result result);
}
