package com.obrenia.jztuser.utils;

/**
 * Names shown for the app's codes.
 */
public class AppHelper {

    /**
     * The meals of a meal order's type, "1,3" → "早餐、晚餐" (1 breakfast, 2 lunch, 3 dinner).
     */
    public static String getMealType(String type) {
        String[] names = {"早餐", "中餐", "晚餐"};
        StringBuilder sb = new StringBuilder();
        for (String code : type.split(",")) {
            int i = code.trim().isEmpty() ? -1 : Integer.parseInt(code.trim()) - 1;
            if (i >= 0 && i < names.length) {
                sb.append(sb.length() > 0 ? "、" : "").append(names[i]);
            }
        }
        return sb.toString();
    }
}
