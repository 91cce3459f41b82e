package com.calbedor.casttochromecast.screenshare.task;

/**
 * Holder of the outcome type of a Roku request.
 */
public class RequestTask {

    /**
     * Either the value the request returned or the exception it failed with.
     */
    public static class Result {
        /**
         * Each constructor sets only its own field and leaves the other null; a non-null
         * mException marks a failure.
         */
        public Object mResultValue;
        public Exception mException;

        public Result(Object resultValue) {
            mResultValue = resultValue;
        }

        public Result(Exception exception) {
            mException = exception;
        }
    }
}
