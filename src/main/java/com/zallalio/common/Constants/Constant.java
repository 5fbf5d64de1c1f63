/*
 * Holds the fixed phrases that can be chosen when writing an evaluation.
 */
package com.zallalio.common.Constants;

public class Constant {

    /**
     * 评价时可选的短语
     */
    public static final String[] EVALUATE_SELECT_VALUE = {"服务态度好", "准时守约", "耐心细致", "专业可靠", "沟通顺畅"};
}
