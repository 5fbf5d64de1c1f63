/*
 * The response for a bed service's cost list, read through YLModel's data as a list of items.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.List;

/**
 * Cost items of a bed service: each item's name and amount.
 */
public class BedAmount extends YLModel<List<BedAmount.DataBean>> {

    public static class DataBean implements Serializable {
        private String itemName;
        private String itemAmount;

        /**
         * Both getters turn null into empty text, so amounts stay strings that the caller must
         * parse.
         */
        public String getItemName() {
            return itemName == null ? "" : itemName;
        }

        public String getItemAmount() {
            return itemAmount == null ? "" : itemAmount;
        }
    }
}
