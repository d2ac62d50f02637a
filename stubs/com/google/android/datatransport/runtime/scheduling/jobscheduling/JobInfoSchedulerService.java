// Stand-in for datatransport's job service; the dispatcher only calls the inherited jobFinished.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/**
 * Abstract with no onStartJob or onStopJob, unlike datatransport's concrete service of this name.
 */
public abstract class JobInfoSchedulerService extends JobService {
}
