package unnamed

import kotlin.reflect.jvm.internal.impl.name.oOOo0oO

val platformDependentFqName = oOOo0oO("kotlin.internal.PlatformDependent")
