/*
 * Flattens an object's fields into a string map by reflection, and merges several maps into one,
 * with later maps overriding earlier keys.
 */
package com.zallalio.aijiayi.bluetooth.helper.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class MapUtil {

    /**
     * 合并Map
     */
    @SafeVarargs
    public static <K,V> Map mergeMaps(Map<K,V>... maps){
        // The result is a new instance of the first map's class, built through its no-argument
        // constructor, so the first argument decides the map type.
        Class<? extends Map> clazz = maps[0].getClass();
        Map map = null;
        try{
            map = clazz.newInstance();
        }catch(Exception e){
            e.printStackTrace();
        }

        for(Map<K,V> tmp : maps){
            map.putAll(tmp);
        }

        return map;
    }

    /**
     * 反射遍历类的属性和属性值 ---> Map
     */
    public static Map<String, String> objectToMap(Object obj) {
        if (obj == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        try {
            Field[] declaredFields = obj.getClass().getDeclaredFields();

            // Only fields declared on the object's own class are read, not inherited ones; null
            // values and values with empty text are skipped, and a reflection failure returns the
            // entries gathered so far.
            for (Field field : declaredFields) {
                field.setAccessible(true);
                if (field != null && field.getName() != null && field.get(obj) != null && field.get(obj).toString().length() > 0) {
                    map.put(field.getName(), field.get(obj).toString());
                }
            }
        } catch (Exception e) {
        }

        return map;
    }
}
