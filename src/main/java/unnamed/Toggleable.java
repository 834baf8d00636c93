/*
 * Adds a library-restricted setEnabled, which returns a boolean, to BaseToggleable.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface Toggleable extends BaseToggleable {

    @RestrictTo({ RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES })
    boolean setEnabled(boolean checkable);
}
