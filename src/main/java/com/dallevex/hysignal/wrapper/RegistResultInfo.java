package com.dallevex.hysignal.wrapper;

/**
 * Result of joining or leaving one group: its id and, on failure, why (getError()).
 */
public class RegistResultInfo {

    private final String groupId;
    private final String error;

    public RegistResultInfo(String groupId, String error) {
        this.groupId = groupId;
        this.error = error;
    }

    public String getGroupId() {
        return groupId;
    }

    /** the error, "" on success */
    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "RegistResultInfo{groupId='" + groupId + "', error='" + error + "'}";
    }
}
