/*
 * Declares a factory that builds a non-null AdInstance from a Context and a LayoutConfigurer.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdProviderFactory {

    @NonNull
    AdInstance create(@NonNull Context context,@NonNull LayoutConfigurer configurer);

}
