package unnamed;

import androidx.annotation.NonNull;

public interface AdMatcher {
    /**
     * Checks whether the given ad request info matches.
     */
    boolean isMatch(@NonNull AdRequestInfo adRequestInfo);
}
