package unnamed;

/**
 * A periodic job request: its id, interval and the network it needs.
 */
public class JobSpec {

    public enum JobType { ANY, CONNECTED, UNMETERED, NOT_ROAMING }

    public final Params params;

    public JobSpec(int id, long intervalMs, JobType jobType) {
        params = new Params(id, intervalMs, jobType);
    }

    /** The request's settings. */
    public static class Params {
        public final int id;
        public final long intervalMs;
        public final JobType jobType;

        Params(int id, long intervalMs, JobType jobType) {
            this.id = id;
            this.intervalMs = intervalMs;
            this.jobType = jobType;
        }
    }
}
