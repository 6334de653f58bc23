/*
 * Connects an Android JobService to a managed peer object through the mono.android runtime. The
 * static block registers the native method table, and the constructor activates the managed type
 * only for exact instances of this class. onStartJob and onStopJob return whatever the native
 * handlers decide. refList holds references the runtime adds until it clears them.
 */
package brabetra.brabetra.LocationScheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BackgroundLocationJobService extends JobService implements IGCUserPeer {
    public static final String __md_methods = "n_onStartJob:(Landroid/app/job/JobParameters;)Z:GetOnStartJob_Landroid_app_job_JobParameters_Handler\nn_onStopJob:(Landroid/app/job/JobParameters;)Z:GetOnStopJob_Landroid_app_job_JobParameters_Handler\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("BrabeTra.Droid.Services.BackgroundLocationJobService, Kista.Droid",
                BackgroundLocationJobService.class, __md_methods);
    }

    public BackgroundLocationJobService() {
        if (getClass() == BackgroundLocationJobService.class) {
            TypeManager.Activate("BrabeTra.Droid.Services.BackgroundLocationJobService, Kista.Droid", "", this,
                    new Object[0]);
        }
    }

    /**
     * Called to start the job; handled by the managed peer.
     *
     * @param params JobParameters
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        // The boolean goes back to the job scheduler, where true means the job's work is still
        // running after this method returns.
        return n_onStartJob(params);
    }

    /**
     * Called to stop the job; handled by the managed peer.
     *
     * @param params JobParameters
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        // Here a true result asks the scheduler to reschedule the job that was stopped.
        return n_onStopJob(params);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // Duplicates are kept, because nothing here removes single entries; in this class only
        // monodroidClearReferences empties the list.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native boolean n_onStartJob(JobParameters params);

    private native boolean n_onStopJob(JobParameters params);
}
