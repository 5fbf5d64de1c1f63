package com.valberia.bp.code.callback;

public interface CommunicateCallback {
    /**
     * The session's report as one JSON string.
     */
    void onCommunicateSuccess(String json);

    void onCommunicateFailed(int code);

    void onCommunicateProgress(int progress);
}
