// Stand-in for MMKV, whose native library can't load on the JVM: an in-memory key-value store
// with no ashmem descriptors and no encryption.
package com.tencent.mmkv;

import java.util.HashMap;

public class MMKV {
    private static MMKV defaultInstance;
    private final HashMap<String, String> values = new HashMap<>();

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            defaultInstance = new MMKV();
        }
        return defaultInstance;
    }

    public synchronized boolean putString(String key, String value) {
        this.values.put(key, value);
        return true;
    }

    public synchronized String getString(String key, String defaultValue) {
        return this.values.getOrDefault(key, defaultValue);
    }

    public String mmapID() {
        return "mmkv.default";
    }

    public int ashmemFD() {
        return -1;
    }

    public int ashmemMetaFD() {
        return -1;
    }

    public String cryptKey() {
        return null;
    }
}
