/*
 * A Robolectric test of NougatJobScheduler next to JobSchedulerProxy. It covers how each
 * JobSpec.JobType maps in both classes, the flex that withPeriod applies, and a periodic job that
 * isJobPending and the platform JobScheduler both see.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NougatJobSchedulerTest {

    @Test
    public void mapsSchedulesAndFindsJobs() {
        Context c = RuntimeEnvironment.getApplication();
        NougatJobScheduler s = new NougatJobScheduler(c, "t");
        String types = "";
        for (JobSpec.JobType t : JobSpec.JobType.values()) {
            // Each entry joins the two mappings. The first three types map alike, to 0, 1 and 2;
            // the last gives 3 from NougatJobScheduler but 1 from JobSchedulerProxy.
            types += s.mapJobType(t) + "" + new JobSchedulerProxy(c, "t").mapJobType(t) + " ";
        }
        assertEquals("00 11 22 31 ", types);
        JobInfo.Builder b = new JobInfo.Builder(1, new ComponentName(c, getClass()));
        // A one-hour interval with a twenty-minute flex keeps the flex at 1,200,000 ms.
        assertEquals(1_200_000, s.withPeriod(b, 3_600_000, 1_200_000).build().getFlexMillis());

        JobSpec spec = new JobSpec(7, 3_600_000, JobSpec.JobType.UNMETERED);
        assertFalse(s.isJobPending(spec));
        // After planting, job id 7 must be pending, with the spec's one-hour interval.
        s.plantPeriodicFlexSupport(spec);
        assertTrue(s.isJobPending(spec));
        assertEquals(3_600_000, s.getJobScheduler().getPendingJob(7).getIntervalMillis());
    }
}
