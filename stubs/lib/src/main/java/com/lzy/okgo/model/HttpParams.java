/* Stand-in for OkGo's HttpParams (com.lzy.okgo.model), not served by any registry: ordered
 * request parameters, text values in urlParamsMap and files (sent as multipart) in fileParamsMap. */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    /** Text parameters in insertion order; each key may carry several values. */
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /** File parameters in insertion order. */
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /** Stores the value; replaces earlier values of the key unless {@code isReplace[0]} is false. */
    public void put(String key, String value, boolean... isReplace) {
        add(urlParamsMap, key, value, isReplace);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file, boolean... isReplace) {
        add(fileParamsMap, key, file, isReplace);
    }

    /** Copies every parameter of {@code params}, replacing keys already present. */
    public void put(HttpParams params) {
        if (params == null) return;
        params.urlParamsMap.forEach((k, v) -> urlParamsMap.put(k, new ArrayList<>(v)));
        params.fileParamsMap.forEach((k, v) -> fileParamsMap.put(k, new ArrayList<>(v)));
    }

    public boolean isEmpty() {
        return urlParamsMap.isEmpty() && fileParamsMap.isEmpty();
    }

    public void clear() {
        urlParamsMap.clear();
        fileParamsMap.clear();
    }

    private static <V> void add(LinkedHashMap<String, List<V>> map, String key, V value, boolean... isReplace) {
        if (key == null) return;
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<V> values = map.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        urlParamsMap.forEach((k, vs) -> {
            for (String v : vs) sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(v);
        });
        fileParamsMap.forEach((k, fs) -> {
            for (File f : fs) sb.append(sb.length() == 0 ? "" : "&").append(k).append("=file:").append(f == null ? null : f.getName());
        });
        return sb.toString();
    }
}
