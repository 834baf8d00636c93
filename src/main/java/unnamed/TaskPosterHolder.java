/*
 * Lazily creates a TaskPoster from the class configured in AdCore and forwards runnables to it.
 * post returns false for a null runnable or when no poster could be created.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdCore;

public class TaskPosterHolder {
    private static TaskPoster<Runnable> poster;

    static public boolean post(Runnable run) {
        if (run == null) {
            return false;
        }

        if (poster == null) {
            if (AdCore.getConfig() != null && AdCore.getConfig().getTaskPosterClass() != null) {
                // A failed newInstance is swallowed and leaves poster null, so the next post call
                // tries to create it again.
                try {
                    poster = (TaskPoster) AdCore.getConfig().getTaskPosterClass().newInstance();
                } catch (Exception e) {
                }
            }
        }
        if (poster != null) {
            return poster.post(run);
        } else {
            return false;
        }
    }
}
