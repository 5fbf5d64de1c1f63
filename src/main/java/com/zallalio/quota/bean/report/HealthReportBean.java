package com.zallalio.quota.bean.report;

import java.io.Serializable;

/**
 * 健康报告: one report of a report list. create_at is the time it was made, in epoch
 * milliseconds as text; message is the report itself as HTML.
 */
public class HealthReportBean implements Serializable {
    private String create_at;
    private String message;

    public String getCreate_at() {
        return create_at;
    }

    public String getMessage() {
        return message;
    }
}
