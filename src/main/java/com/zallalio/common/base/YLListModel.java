package com.zallalio.common.base;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list reply: the rows of one page and the total count lie in data.
 */
public class YLListModel<T> extends BaseModel<YLListModel.ListData<T>> {

    /**
     * The total is read from data, where the list replies carry it.
     */
    @Override
    public float getTotal() {
        return getData() == null ? super.getTotal() : getData().total;
    }

    public static class ListData<T> implements Serializable {
        private List<T> rows;
        private float total;

        public List<T> getRows() {
            return rows;
        }
    }
}
