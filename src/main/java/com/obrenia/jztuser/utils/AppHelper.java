package com.obrenia.jztuser.utils;

/**
 * Names shown for the app's codes.
 */
public class AppHelper {

    /** Order kinds by state/type code: 0 meals, 1 全天陪护, 2 半天陪护, 3 午夜天使. */
    private static final String[] STATE_NAMES = {"订餐", "全天陪护", "半天陪护", "午夜天使"};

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

    /** The service's name for a type code; "" for an unknown code. */
    public static String getStateName(int state) {
        return state >= 0 && state < STATE_NAMES.length ? STATE_NAMES[state] : "";
    }

    /** The title of a type's service list. */
    public static String getStateTitle(int state) {
        return getStateName(state);
    }

    /** The unit a type is priced in: type 3 per visit, the others per the service's minutes. */
    public static String getStateUnit(int state) {
        return state == 3 ? "次" : "分钟";
    }
}
