/*
 * JobScheduler variant for API 24 and up. It maps NOT_ROAMING to the platform network type, sets
 * periodic jobs with a flex window, and looks up pending jobs by id.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

@TargetApi(24)
public class NougatJobScheduler extends JobSchedulerProxy {

    public NougatJobScheduler(Context context, String tag) {
        super(context, tag);
    }

    @Override
    public int mapJobType(@NonNull JobSpec.JobType jobType) {
        // Only NOT_ROAMING is mapped here; every other type uses the parent mapping.
        if (jobType != JobSpec.JobType.NOT_ROAMING) {
            return super.mapJobType(jobType);
        }

        return JobInfo.NETWORK_TYPE_NOT_ROAMING;
    }

    @Override
    public JobInfo.Builder withPeriod(JobInfo.Builder builder, long intervalMs, long flexMs) {
        // Uses the two-argument setPeriodic, which takes the flex window itself.
        return builder.setPeriodic(intervalMs, flexMs);
    }

    /*
     * Checks the job pending in the JobScheduler under the request's id.
     */
    @Override
    public boolean isJobPending(JobSpec request) {
        try {
            // Any failure while querying the scheduler is logged and counts as not pending.
            return isJobInfoPending(getJobScheduler().getPendingJob(request.params.id), request);
        } catch (Exception e) {
            logger.logException(e);
            return false;
        }
    }

    @Override
    public void plantPeriodicFlexSupport(JobSpec request) {
        // Only logs a warning before deferring to the parent.
        logger.log(Log.WARN, logger.tag, "plantPeriodicFlexSupport called although flex is supported", null);
        super.plantPeriodicFlexSupport(request);
    }
}
