/*
 * Holds one decoded reply of the legacy API for Gson to fill. APICallback removes data from the
 * reply first, fills code and msg from the rest, then decodes data on its own. It fills rows and
 * f.rows a second time with the request's list type, because the raw List fields carry no element
 * type.
 */
package com.obrenia.jztuser.http;

import com.obrenia.jztuser.bean.CommentBan;
import com.obrenia.jztuser.bean.InnerBean;
import com.obrenia.jztuser.bean.MonthWeekBean;
import com.obrenia.jztuser.bean.ServiceBean;
import com.obrenia.jztuser.bean.WaiterBean;

import java.util.List;

/**
 * A reply of the legacy API: {"code":0,"msg":"...","data":{...}}. data holds whichever fields the
 * request answers with; rows (and f.rows) are lists of the element type the request names.
 */
public class APIResponse {
    public int code;
    /**
     * msg and data start non-null, so a reply without these keys still yields "" and an empty
     * Data. data is replaced only when the reply's data is a JSON object.
     */
    public String msg = "";
    public Data data = new Data();

    public static class Data {
        /**
         * This is a raw List: Gson alone fills it with maps. When the request names a type,
         * APICallback refills it with that element type.
         */
        public List rows;
        public String token;
        public String path;
        public String blance;
        public About about;
        /**
         * f wraps a second row list, which APICallback types the same way as rows.
         */
        public Page f;
        public Price p;
        public WeekPackage weekPackage;
        public List<MonthWeekBean> toDay;
        public MonthWeekBean week;
        public MonthWeekBean month;
        public List<Integer> priceList;
        public ServiceBean order;
        public List<List<InnerBean>> subOrderList;
        public List<WaiterBean> waiterList;
        public CommentBan comment;
    }

    public static class About {
        /**
         * Private with only a getter; Gson sets it by reflection.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static class Page {
        public List rows;
    }

    public static class Price {
        public String breakfastPrice;
        public String lunchPrice;
        public String dinnerPrice;
    }

    public static class WeekPackage {
        public String images;
    }
}
