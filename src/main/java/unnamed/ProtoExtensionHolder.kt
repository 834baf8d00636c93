package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension

// packageFqName is accepted but not kept
open class ProtoExtensionHolder(
    val extensionRegistry: ExtensionRegistryLite,
    packageFqName: GeneratedExtension<ProtoBuf.Package?, Int>,
    val constructorAnnotation: GeneratedExtension<ProtoBuf.Constructor?, List<ProtoBuf.Annotation?>?>,
    val classAnnotation: GeneratedExtension<ProtoBuf.Class?, List<ProtoBuf.Annotation?>?>,
    val functionAnnotation: GeneratedExtension<ProtoBuf.Function?, List<ProtoBuf.Annotation?>?>,
    val propertyAnnotation: GeneratedExtension<ProtoBuf.Property?, List<ProtoBuf.Annotation?>?>,
    val propertyGetterAnnotation: GeneratedExtension<ProtoBuf.Property?, List<ProtoBuf.Annotation?>?>,
    val propertySetterAnnotation: GeneratedExtension<ProtoBuf.Property?, List<ProtoBuf.Annotation?>?>,
    val enumEntryAnnotation: GeneratedExtension<ProtoBuf.EnumEntry?, List<ProtoBuf.Annotation?>?>,
    val compileTimeValue: GeneratedExtension<ProtoBuf.Property?, ProtoBuf.Annotation.Argument.Value?>,
    val parameterAnnotation: GeneratedExtension<ProtoBuf.ValueParameter?, List<ProtoBuf.Annotation?>?>,
    val typeAnnotation: GeneratedExtension<ProtoBuf.Type?, List<ProtoBuf.Annotation?>?>,
    val typeParameterAnnotation: GeneratedExtension<ProtoBuf.TypeParameter?, List<ProtoBuf.Annotation?>?>,
)
