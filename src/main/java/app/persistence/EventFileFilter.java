/*
 * Accepts directory entries whose names start with "event"; kinds other than 0 also reject names
 * ending in an underscore.
 */
package app.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {

    public final int kind;

    public EventFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (kind) {
            case 0: {
                return name.startsWith("event");
            }

            default: {
                // For example "event_3_" passes kind 0 but is rejected here.
                return name.startsWith("event") && !name.endsWith("_");
            }

        }
    }
}
