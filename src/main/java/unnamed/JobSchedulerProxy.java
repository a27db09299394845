/*
 * Turns a JobSpec into a periodic JobInfo with the request's id, interval and network need, and
 * checks pending jobs by id. Logger writes messages, with an optional stack trace, to the Android
 * log.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

/**
 * Schedules JobSpec requests with the API 21 JobScheduler.
 */
public class JobSchedulerProxy {

    public final Context context;
    public final Logger logger;

    public JobSchedulerProxy(Context context, String tag) {
        this.context = context;
        logger = new Logger(tag);
    }

    public int mapJobType(JobSpec.JobType jobType) {
        switch (jobType) {
            case ANY:
                // A job that accepts any network maps to NONE, meaning no network is required.
                return JobInfo.NETWORK_TYPE_NONE;
            case UNMETERED:
                return JobInfo.NETWORK_TYPE_UNMETERED;
            default: // CONNECTED, and NOT_ROAMING, which API 21 lacks
                return JobInfo.NETWORK_TYPE_ANY;
        }
    }

    public JobInfo.Builder withPeriod(JobInfo.Builder builder, long intervalMs, long flexMs) {
        return builder.setPeriodic(intervalMs);
    }

    public boolean isJobPending(JobSpec request) {
        for (JobInfo info : getJobScheduler().getAllPendingJobs()) {
            if (isJobInfoPending(info, request)) {
                return true;
            }
        }
        return false;
    }

    public boolean isJobInfoPending(JobInfo info, JobSpec request) {
        // Only the id is compared, so a pending job with the same id matches whatever its interval
        // or network setting.
        return info != null && info.getId() == request.params.id;
    }

    /** Schedules the request as a plain periodic job, without flex. */
    public void plantPeriodicFlexSupport(JobSpec request) {
        // Scheduling with an id that is already scheduled replaces that job, as JobScheduler does
        // for a matching id.
        getJobScheduler().schedule(new JobInfo.Builder(request.params.id, new ComponentName(context, getClass()))
                .setRequiredNetworkType(mapJobType(request.params.jobType))
                .setPeriodic(request.params.intervalMs)
                .build());
    }

    public JobScheduler getJobScheduler() {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /** Writes to the Android log under a tag. */
    public static class Logger {
        public String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(int priority, String tag, String message, Throwable t) {
            // With a throwable, the message is followed by a newline and the full stack trace;
            // without one it is logged as given.
            Log.println(priority, tag, t == null ? message : message + '\n' + Log.getStackTraceString(t));
        }

        public void logException(Throwable t) {
            // The throwable's toString serves as the message, so the log line begins with its
            // class and message before the trace.
            log(Log.ERROR, tag, String.valueOf(t), t);
        }
    }
}
