// Stand-in for Firebase datatransport's upload JobService (datatransport is a service not used
// here): a job that it is started for has nothing to upload and finishes at once. a = its job
// count field as the optimised build reads it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int a;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
