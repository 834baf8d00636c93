/*
 * Assembles runtime kotlin-reflect machinery for one module. createLazyProvider builds resolver
 * components that read Java classes through a class loader and wraps them in a
 * LazyJavaPackageFragmentProvider. createModuleProvider builds the components that deserialize
 * Kotlin metadata and takes that provider as an argument, so the provider is created first. Both
 * functions take a storage manager, not-found-classes table, Kotlin class finder and descriptor
 * resolver, letting a caller share one set of instances between them, and almost every other
 * component is a fixed library default or no-op object.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassesTracker
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaPropertyInitializerEvaluator
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.components.SignaturePropagator
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverSettings
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeEnhancement
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancement
import kotlin.reflect.jvm.internal.impl.load.kotlin.BinaryClassAnnotationAndConstantLoaderImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializationComponentsForJava
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.JavaClassDataFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.PackagePartProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ContractDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationConfiguration
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.utils.JavaTypeEnhancementState

/**
 * The Kotlin class finder is used twice: wrapped with the descriptor resolver into a
 * JavaClassDataFinder, and given directly to the annotation and constant loader.
 */
fun createModuleProvider(
    module: ModuleDescriptor,
    storageManager: StorageManager,
    notFoundClasses: NotFoundClasses,
    lazyJavaPackageFragmentProvider: LazyJavaPackageFragmentProvider,
    reflectKotlinClassFinder: KotlinClassFinder,
    deserializedDescriptorResolver: DeserializedDescriptorResolver
): DeserializationComponentsForJava {
    val kotlinClassFinder = JavaClassDataFinder(
        reflectKotlinClassFinder,
        deserializedDescriptorResolver
    )
    // Arguments are positional, so their order must follow the constructor's parameter list; the
    // error reporter, lookup tracker, contract deserializer and type checker are fixed objects
    // rather than inputs.
    return DeserializationComponentsForJava(
        storageManager,
        module,
        DeserializationConfiguration.Default,  // Use the default configuration
        kotlinClassFinder,
        BinaryClassAnnotationAndConstantLoaderImpl(
            module,
            notFoundClasses,
            storageManager,
            reflectKotlinClassFinder
        ),
        lazyJavaPackageFragmentProvider,
        notFoundClasses,
        RuntimeErrorReporter,
        LookupTracker.DO_NOTHING,
        ContractDeserializer.DEFAULT,
        NewKotlinTypeChecker.Default
    )
}

fun createLazyProvider(
    classLoader: ClassLoader,
    module: ModuleDescriptor,
    storageManager: StorageManager,
    notFoundClasses: NotFoundClasses,
    reflectKotlinClassFinder: KotlinClassFinder,
    deserializedDescriptorResolver: DeserializedDescriptorResolver,
    singleModuleClassResolver: ModuleClassResolver,
    packagePartProvider: PackagePartProvider = PackagePartProvider.Empty
): LazyJavaPackageFragmentProvider {
    // One state instance feeds the qualifier resolver, the signature enhancement and the
    // components, so all three see the same settings.
    val javaTypeEnhancementState = JavaTypeEnhancementState.oOooo0o0
    
    val qualifierResolver = AnnotationTypeQualifierResolver(
        storageManager,
        javaTypeEnhancementState
    )
    
    // The class loader reaches the components only through this finder.
    val javaClassFinder = ClassFinder(classLoader)
    
    // These no-op and empty objects switch off signature propagation, resolver caching and
    // property initializer evaluation for this provider.
    val externalAnnotationResolver = SignaturePropagator.DO_NOTHING
    val signatureResolver = RuntimeErrorReporter
    val javaResolverCache = JavaResolverCache.EMPTY
    val javaPropertyInitializer = JavaPropertyInitializerEvaluator.DoNothing
    val samConversionResolver = emptyList<Nothing>()
    val jvmMetadataVersion = SamConversionResolverImpl(storageManager, samConversionResolver)
    val javaModuleResolver = RuntimeSourceElementFactory
    val kotlinClassFinder = SupertypeLoopChecker.EMPTY
    val lookupTracker = LookupTracker.DO_NOTHING
    val enumEntryResolver = ReflectionTypes(module, notFoundClasses)
    val annotationResolver = JavaResolverSettings.Default
    // Each of these steps consumes the one before: the settings feed the type enhancement, which
    // feeds SignatureEnhancement together with the qualifier resolver.
    val signatureEnhancement = JavaTypeEnhancement(annotationResolver)
    val annotationTypeResolver = SignatureEnhancement(
        qualifierResolver,
        javaTypeEnhancementState,
        signatureEnhancement
    )
    val jsr305Settings = JavaClassesTracker.Default
    val typeChecker = NewKotlinTypeChecker.Default

    // The twenty-two arguments are positional, so the local names do not decide where a value
    // lands; only the order does.
    val components = JavaResolverComponents(
        storageManager,
        javaClassFinder,
        reflectKotlinClassFinder,
        deserializedDescriptorResolver,
        externalAnnotationResolver,
        signatureResolver,
        javaResolverCache,
        javaPropertyInitializer,
        jvmMetadataVersion,
        javaModuleResolver,
        singleModuleClassResolver,
        packagePartProvider,
        kotlinClassFinder,
        lookupTracker,
        module,
        enumEntryResolver,
        qualifierResolver,
        annotationTypeResolver,
        jsr305Settings,
        annotationResolver,
        typeChecker,
        javaTypeEnhancementState
    )

    // The provider loads package fragments lazily from these components, so nothing is resolved
    // until it is queried.
    return LazyJavaPackageFragmentProvider(components)
}
