/*
 * Groups a batch of blood pressure data. It holds a Root string, a list of InfoBean count entries
 * and a list of NIBPBean readings. Lists are stored and returned by reference, with no copy, and
 * stay null until set. Because InfoBean and NIBPBean are both Serializable, the whole object can
 * be serialized when the lists it holds are.
 */
package com.zallalio.aijiayi.bluetooth.helper.bean;

import java.io.Serializable;
import java.util.List;

public class NIBPList implements Serializable {

    private String Root;
    private List<InfoBean> Info;
    private List<NIBPBean> BloodPressureData;

    public String getRoot() {
        return Root;
    }

    public void setRoot(String Root) {
        this.Root = Root;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    public List<NIBPBean> getBloodPressureData() {
        return BloodPressureData;
    }

    public void setBloodPressureData(List<NIBPBean> BloodPressureData) {
        this.BloodPressureData = BloodPressureData;
    }


    /**
     * Static, so it can be created without an outer NIBPList. TotalCount and NotUpload default to
     * 0 when never set.
     */
    public static class InfoBean implements Serializable {
        public InfoBean() {
        }

        private int TotalCount;
        private int NotUpload;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getNotUpload() {
            return NotUpload;
        }

        public void setNotUpload(int NotUpload) {
            this.NotUpload = NotUpload;
        }
    }
}
