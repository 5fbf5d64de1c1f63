// Stand-in for com.spurs.retrofit (a Retrofit download client with progress; no artifact is served):
// told how much of a download has arrived.
package com.spurs.retrofit;

public interface ProgressListener {
    /**
     * progress bytes of total have arrived (total is -1 when the length is unknown); done once
     * the whole body is read.
     */
    void onProgress(long progress, long total, boolean done);
}
