/*
 * Pretty-prints JSON text by breaking lines after opening brackets and commas and indenting with
 * one tab per nesting level.
 */
package com.zallalio.aijiayi.bluetooth.helper.utils;

public class JsonUtil {
    /**
     * 格式化JSON
     */
    public static String FormatJson(String json) {
        StringBuffer formatJson = new StringBuffer();
        int level = 0;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // Indentation is added only when the last character written was a line break and the
            // depth is positive, so the first character never triggers it.
            if (level > 0 && '\n' == formatJson.charAt(formatJson.length() - 1)) {
                formatJson.append(getLevelStr(level));
            }
            if (c == '{' || c == '[') {
                formatJson.append(c + "\n");
                level++;
            } else if (c == ',') {
                formatJson.append(c + "\n");
            } else if (c == '}' || c == ']') {
                // Example: {"a":1} becomes {, newline, tab, "a":1, newline, }, so the closing
                // bracket sits on its own line one level shallower.
                formatJson.append("\n");
                level--;
                formatJson.append(getLevelStr(level));
                formatJson.append(c);
            } else {
                formatJson.append(c);
            }
        }
        return formatJson.toString();
    }

    private static String getLevelStr(int level) {
        StringBuffer levelStr = new StringBuffer();
        for (int levelI = 0; levelI < level; levelI++) {
            levelStr.append("\t");
        }
        return levelStr.toString();
    }
}
