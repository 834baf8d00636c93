/*
 * A process-wide singleton that maps string keys to listener objects. It is backed by
 * ConcurrentHashMap, so registering and reading may happen on different threads.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 自有广告的回调登记处：页面（Fragment）只能经 Bundle 拿到字符串，
 * 加载方以 key 登记回调，页面以同一 key 取回
 */
public class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final Map<String, Object> listeners = new ConcurrentHashMap<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String key, Object listener) {
        // A second register with the same key replaces the earlier listener. ConcurrentHashMap
        // throws on a null key or listener.
        listeners.put(key, listener);
    }

    public Object get(String key) {
        // The null check keeps ConcurrentHashMap from throwing on a null key. An unknown key also
        // returns null.
        return key == null ? null : listeners.get(key);
    }
}
