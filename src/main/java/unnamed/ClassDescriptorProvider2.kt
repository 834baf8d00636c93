package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassDescriptorProvider2 : ReceiverValue {
    val classDescriptor: ClassDescriptor
}
