/*
 * Contract for building a Toggleable ad from a context and layout configurer.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdCreator {
    @NonNull
    Toggleable create(@NonNull Context ctx, @NonNull LayoutConfigurer layout);
}
