/*
 * Parses JSON into an instance of the given class with fastjson and returns null if parsing
 * throws.
 */
package app.image;

import com.alibaba.fastjson.JSON;

public class JsonParser {
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch(Exception e) {
            return null;
        }
    }
}
