// Stand-in for com.spurs.retrofit's download progress listener (no artifact served); see APIClient.
package com.spurs.retrofit;

public interface ProgressListener {

    /** Bytes read so far, the body's length (-1 when unknown), and whether the body is read to its end. */
    void onProgress(long progress, long total, boolean done);
}
