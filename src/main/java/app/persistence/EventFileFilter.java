package app.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * Kind 0 accepts every name beginning with "event"; any other kind also rejects names ending in
 * "_".
 */
public final class EventFileFilter implements FilenameFilter {

    public final int kind;

    public EventFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (kind) {
            case 0: {
                // Touches the persistence class; the value itself is not used.
                Charset charset = CrashlyticsReportPersistence.e;
                return name.startsWith("event");
            }

            default: {
                Charset charset = CrashlyticsReportPersistence.e;
                // For example, "event1" passes here but "event1_" does not.
                return name.startsWith("event") && !name.endsWith("_");
            }

        }
    }
}
