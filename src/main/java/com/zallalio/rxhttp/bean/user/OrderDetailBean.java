/*
 * The response for one order. Its data holds the order and pharmacy names, the recipient and
 * address, the delivery time, the payment, the cost pieces as text, and its drug lines. Each
 * String getter returns empty text for null, but getOrderDrugList returns the list as received,
 * which can be null.
 */
package com.zallalio.rxhttp.bean.user;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.List;

/**
 * An e-pharmacy order: shipping, amounts and the drugs in it.
 */
public class OrderDetailBean extends YLModel<OrderDetailBean.DataBean> {

    /**
     * Every amount here is text, so any sum must be parsed by the caller.
     */
    public static class DataBean implements Serializable {
        private String orderId;
        private String pharmShortName;
        private String shipName;
        private String shipMobile;
        private String shipAddr;
        private String deliveryTime;
        private String payment;
        private String costItem;
        private String costFreight;
        private String discountAount;
        private String finalAmount;
        private List<OrderDrugListBean> orderDrugList;

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getPharmShortName() {
            return pharmShortName == null ? "" : pharmShortName;
        }

        public String getShipName() {
            return shipName == null ? "" : shipName;
        }

        public String getShipMobile() {
            return shipMobile == null ? "" : shipMobile;
        }

        public String getShipAddr() {
            return shipAddr == null ? "" : shipAddr;
        }

        public String getDeliveryTime() {
            return deliveryTime == null ? "" : deliveryTime;
        }

        public String getPayment() {
            return payment == null ? "" : payment;
        }

        public String getCostItem() {
            return costItem == null ? "" : costItem;
        }

        public String getCostFreight() {
            return costFreight == null ? "" : costFreight;
        }

        public String getDiscountAount() {
            return discountAount == null ? "" : discountAount;
        }

        public String getFinalAmount() {
            return finalAmount == null ? "" : finalAmount;
        }

        /**
         * Unlike the other getters this one can return null, so callers check it before iterating.
         */
        public List<OrderDrugListBean> getOrderDrugList() {
            return orderDrugList;
        }

        /**
         * One drug line with name, price, nums and smallPic, each returned as empty text when
         * null.
         */
        public static class OrderDrugListBean implements Serializable {
            private String name;
            private String price;
            private String nums;
            private String smallPic;

            public String getName() {
                return name == null ? "" : name;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public String getNums() {
                return nums == null ? "" : nums;
            }

            public String getSmallPic() {
                return smallPic == null ? "" : smallPic;
            }
        }
    }
}
