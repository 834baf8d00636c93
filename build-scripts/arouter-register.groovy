// Runs at process-classes (gmavenplus). Does what ARouter's Gradle plugin does: writes a LogisticsCenter
// whose loadRouterMap() registers every generated route root, provider group and interceptor group, so
// ARouter finds its tables without scanning dex files (Robolectric has none).
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import java.util.zip.ZipFile

def classes = new File(project.build.outputDirectory)
def api = project.artifacts.find { it.artifactId == 'arouter-api' }
def names = []
def collect = { String entry ->
    def m = entry =~ /^com\/alibaba\/android\/arouter\/routes\/(ARouter\$\$(?:Root|Providers|Interceptors)\$\$[^\/]+)\.class$/
    if (m.find()) names << 'com.alibaba.android.arouter.routes.' + m.group(1)
}
def routes = new File(classes, 'com/alibaba/android/arouter/routes')
if (routes.exists()) routes.eachFile { collect('com/alibaba/android/arouter/routes/' + it.name) }
byte[] original = null
new ZipFile(api.file).withCloseable { zip ->
    zip.entries().each { collect(it.name) }
    original = zip.getInputStream(zip.getEntry('com/alibaba/android/arouter/core/LogisticsCenter.class')).bytes
}
def cw = new ClassWriter(ClassWriter.COMPUTE_MAXS)
new ClassReader(original).accept(new ClassVisitor(Opcodes.ASM9, cw) {
    MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
        def mv = super.visitMethod(access, name, desc, sig, exc)
        if (name != 'loadRouterMap') return mv
        mv.visitCode()
        mv.visitInsn(Opcodes.ICONST_0)
        mv.visitFieldInsn(Opcodes.PUTSTATIC, 'com/alibaba/android/arouter/core/LogisticsCenter', 'registerByPlugin', 'Z')
        names.each {
            mv.visitLdcInsn(it)
            mv.visitMethodInsn(Opcodes.INVOKESTATIC, 'com/alibaba/android/arouter/core/LogisticsCenter', 'register', '(Ljava/lang/String;)V', false)
        }
        mv.visitInsn(Opcodes.RETURN)
        mv.visitMaxs(0, 0)
        mv.visitEnd()
        return null
    }
}, 0)
def dest = new File(classes, 'com/alibaba/android/arouter/core/LogisticsCenter.class')
dest.parentFile.mkdirs()
dest.bytes = cw.toByteArray()
log.info("ARouter: registered ${names.size()} generated classes")
