// Stand-in for a Firebase internal class; only the members this app's dispatchers use.
package com.google.firebase.crashlytics.internal.persistence;

import java.nio.charset.Charset;

public class CrashlyticsReportPersistence {
    public static Charset e;
}
