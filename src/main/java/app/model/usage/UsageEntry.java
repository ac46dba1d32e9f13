package app.model.usage;

import java.io.Serializable;

/**
 * Minutes spent on one lesson in one day.
 */
public class UsageEntry implements Serializable {

    public float minutes;

    public UsageEntry() {
    }

    public UsageEntry(float minutes) {
        this.minutes = minutes;
    }
}
