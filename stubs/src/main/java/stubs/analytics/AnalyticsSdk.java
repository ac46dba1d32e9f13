package stubs.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the analytics SDK keyed by SdkKeys.analyticsId: started with an app key, it keeps
 * every record sent to it (type, name, values) in the order sent; records sent before it is
 * started are dropped, as the SDK would.
 */
public class AnalyticsSdk {

    /** One record as the SDK would upload it. */
    public static class Record {
        public final String type;
        public final String name;
        public final Map<String, Object> values;

        Record(String type, String name, Map<String, Object> values) {
            this.type = type;
            this.name = name;
            this.values = values;
        }

        @Override
        public String toString() {
            return type + " " + name + " " + values;
        }
    }

    private static String appKey;
    private static String deviceId;
    private static final List<Record> records = Collections.synchronizedList(new ArrayList<Record>());

    /** Starts the SDK for an app key; returns the id it gives this device. */
    public static synchronized String start(String key) {
        appKey = key;
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    public static synchronized void send(String type, String name, Map<String, ?> values) {
        if (appKey == null) {
            return;
        }
        records.add(new Record(type, name, new LinkedHashMap<String, Object>(values)));
    }

    /** What was sent so far. */
    public static List<Record> records() {
        synchronized (records) {
            return new ArrayList<Record>(records);
        }
    }
}
