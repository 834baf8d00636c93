/*
 * The annotation name that ExcludePlatformDependent uses to filter out functions.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

val platformDependentFqName = FqName("kotlin.internal.PlatformDependent")
