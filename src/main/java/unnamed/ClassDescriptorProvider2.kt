/*
 * A receiver value that also exposes a Kotlin compiler class descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

interface ClassDescriptorProvider2 : ReceiverValue {
    val classDescriptor: ClassDescriptor
}
