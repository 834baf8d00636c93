// Runs at initialize (gmavenplus). Puts each AAR's classes on the class path, mirrors the sources that
// are not on leftout.txt, runs Debian's aapt over the app's and the AARs' resources, writes R for every
// package that imports one, and tells Robolectric where the manifest and resource package are.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def out = new File(project.build.directory)
out.mkdirs()

// The app's R packages: every package whose R the code imports or uses unqualified.
def APP_R_PACKAGES = ['com.ddjz.bookkeeping', 'com.elvanix.template', 'com.quavafen.template', 'com.quavafen.launch',
    'com.xm.bk.bill', 'com.xm.bk.books', 'com.xm.bk.budget', 'com.xm.bk.category', 'com.xm.bk.chart',
    'com.xm.bk.common', 'com.xm.bk.user', 'com.xm.bk.widget', 'xm.bk.apppush', 'com.tools.base', 'com.obraren.tool',
    'com.obraren.tool.base', 'com.telmeno.core', 'com.telmeno.core.baiducore', 'com.telmeno.core.base',
    'com.telmeno.core.csjcore', 'com.telmeno.core.oppocore', 'com.telmeno.core.vivocore',
    'com.cyridor.yun.major.adunit.meteorcore', 'com.kwad.sdk', 'com.meishu.sdk', 'com.qq.e', 'com.bigkoo.pickerview',
    'com.beizi.ad']

// ---------------------------------------------------------------------------------------------
// 1. AARs: unpack once, make their res readable by aapt v1, put classes.jar on the class path.
// ---------------------------------------------------------------------------------------------
// Support-library names that some served jars still use, and their AndroidX homes (what jetifier does).
def JETIFY = ['android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
              'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
              'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
              'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
              'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout']
def JETIFY_PREFIX = ['android/support/annotation/': 'androidx/annotation/', 'android/support/v4/app/': 'androidx/core/app/',
                     'android/support/v4/view/': 'androidx/core/view/', 'android/support/v4/widget/': 'androidx/core/widget/',
                     'android/support/v4/content/': 'androidx/core/content/']
def jetify = { File src, File dest, boolean strings = false ->
    def remapper = new Remapper() {
        String map(String name) {
            int cut = name.indexOf('$')
            def outer = cut < 0 ? name : name.substring(0, cut)
            if (JETIFY.containsKey(outer)) return JETIFY[outer] + name.substring(outer.length())
            def p = JETIFY_PREFIX.keySet().find { name.startsWith(it) }
            return p ? JETIFY_PREFIX[p] + name.substring(p.length()) : name
        }
        Object mapValue(Object value) {   // the compiler names the support classes in string constants
            if (strings && value instanceof String && value.startsWith('android.support.')) return map(value.replace('.', '/')).replace('/', '.')
            return super.mapValue(value)
        }
    }
    new ZipFile(src).withCloseable { zip ->
        new ZipOutputStream(new FileOutputStream(dest)).withCloseable { zos ->
            zip.entries().each { ZipEntry e ->
                if (e.isDirectory()) return
                byte[] data = zip.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def cw = new ClassWriter(0)
                    new ClassReader(data).accept(new ClassRemapper(cw, remapper), 0)
                    data = cw.toByteArray()
                } else if (e.name.startsWith('META-INF/services/')) {
                    data = new String(data, 'UTF-8').readLines().findAll { !it.contains('AutowiredProcessor') }
                            .join('\n').getBytes('UTF-8')
                }
                zos.putNextEntry(new ZipEntry(e.name)); zos.write(data); zos.closeEntry()
            }
        }
    }
}
def unzip = { File zipFile, File dest ->
    new ZipFile(zipFile).withCloseable { zip ->
        zip.entries().each { ZipEntry e ->
            def f = new File(dest, e.name)
            if (e.isDirectory()) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            zip.getInputStream(e).withCloseable { Files.copy(it, f.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}
def mergeJars = { List<File> jars, File dest ->
    def seen = new HashSet()
    new ZipOutputStream(new FileOutputStream(dest)).withCloseable { zos ->
        jars.each { jar ->
            new ZipFile(jar).withCloseable { zip ->
                zip.entries().each { ZipEntry e ->
                    if (e.isDirectory() || !seen.add(e.name)) return
                    zos.putNextEntry(new ZipEntry(e.name)); zos.write(zip.getInputStream(e).bytes); zos.closeEntry()
                }
            }
        }
    }
}
// aapt v1 rejects a few things newer AARs write: rewrite them once, on unpack.
def fixAarRes = { File res ->
    def ids = new TreeSet()
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        (text =~ /@id\/([A-Za-z0-9_.]+)/).each { ids << it[1] }
        if (f.parentFile.name.startsWith('values')) {
            def t = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<attr\s[^>]*name="android:[^"]+"[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
            if (t != text) f.write(t, 'UTF-8')
        }
    }
    if (ids) {
        new File(res, 'values').mkdirs()
        new File(res, 'values/aapt1_ids.xml').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                ids.collect { "  <item type=\"id\" name=\"${it.replace('.', '_')}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    }
}

def aarRes = []          // res folders, in dependency order
def aarPackages = [:]    // package -> R.txt
def aarHandler = new DefaultArtifactHandler('aar')
aarHandler.addedToClasspath = true
aarHandler.extension = 'aar'
aarHandler.language = 'java'
project.artifacts.each { a ->
    if (a.artifactId == 'arouter-compiler') {
        // the route processor looks up support-library names: it runs on an AndroidX copy
        def arouterCompilerJar = new File(out, 'arouter-compiler-androidx.jar')
        if (!arouterCompilerJar.exists()) jetify(a.file, arouterCompilerJar, true)
        a.file = arouterCompilerJar   // kapt finds processors on the compile class path
        return
    }
    if (a.type != 'aar') return
    def dir = new File(out, "aar/${a.groupId}_${a.artifactId}_${a.version}")
    def jar = new File(dir, 'classpath.jar')
    if (!jar.exists()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        def jars = [new File(dir, 'classes.jar')].findAll { it.exists() }
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jars << it }
        if (a.artifactId == 'arouter-api' || a.artifactId.startsWith('refresh-')) {   // built on the support library
            def j = new File(dir, 'jetified.jar'); jetify(jars[0], j); jars[0] = j
        }
        if (jars) mergeJars(jars, jar) else mergeJars([], jar)
        if (new File(dir, 'res').exists()) fixAarRes(new File(dir, 'res'))
    }
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) aarRes << res
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def pkg = (manifest.text =~ /package="([^"]+)"/)
        if (pkg.find()) aarPackages[pkg.group(1)] = new File(dir, 'R.txt')
    }
    a.file = jar
    a.artifactHandler = aarHandler
}
// ---------------------------------------------------------------------------------------------
// 2. The source mirror: src/main/java minus leftout.txt, plus stubs/.
// ---------------------------------------------------------------------------------------------
def leftoutFile = new File(session.userProperties['leftout'] ?: project.properties['leftout'])
def leftout = leftoutFile.exists() ? leftoutFile.readLines('UTF-8').collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set : [] as Set
def mirror = new File(out, 'mirror')
def wanted = [:]
def javaRoot = new File(base, 'src/main/java')
javaRoot.eachFileRecurse { f ->
    if (f.isFile()) {
        def rel = javaRoot.toPath().relativize(f.toPath()).toString()
        if (!(rel in leftout)) wanted[rel] = f
    }
}
def stubs = new File(base, 'stubs')
if (stubs.exists()) stubs.eachFileRecurse { f ->
    if (f.isFile() && (f.name.endsWith('.java') || f.name.endsWith('.kt'))) wanted[stubs.toPath().relativize(f.toPath()).toString()] = f
}
if (mirror.exists()) mirror.eachFileRecurse { f ->
    if (f.isFile() && !wanted.containsKey(mirror.toPath().relativize(f.toPath()).toString())) f.delete()
}
wanted.each { rel, f ->
    def d = new File(mirror, rel)
    if (!d.exists() || d.lastModified() != f.lastModified() || d.length() != f.length()) {
        d.parentFile.mkdirs()
        Files.copy(f.toPath(), d.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
}
log.info("mirror: ${wanted.size()} source files (${leftout.size()} left out)")

// ---------------------------------------------------------------------------------------------
// 3. Resources through aapt v1. The first commit pins anim at type 0x01, where aapt v1 wants attr:
//    aapt runs on a copy whose public.xml has the two type ids swapped, and the swap is undone in
//    R.txt, resources.arsc and every compiled XML file.
// ---------------------------------------------------------------------------------------------
def manifestFile = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def apk = new File(out, 'resources.ap_')
def rTxtDir = new File(out, 'aapt-symbols')
def genR = new File(out, 'generated-sources/r')
project.addCompileSourceRoot(genR.absolutePath)
def inputs = [manifestFile, appRes] + aarRes
long stamp = 0
inputs.each { f -> if (f.isDirectory()) f.eachFileRecurse { stamp = Math.max(stamp, it.lastModified()) }; stamp = Math.max(stamp, f.lastModified()) }
stamp = Math.max(stamp, new File(base, 'build-scripts/prepare.groovy').lastModified())
def stampFile = new File(out, 'aapt.stamp')
def stampText = "${stamp} ${aarRes.size()}"
if (!apk.exists() || !stampFile.exists() || stampFile.text != stampText) {
    final int ANIM = 0x01, ATTR = 0x04
    def swapId = { int v ->
        if ((v >>> 24) == 0x7f) {
            int t = (v >>> 16) & 0xff
            if (t == ANIM) return (v & ~0x00ff0000) | (ATTR << 16)
            if (t == ATTR) return (v & ~0x00ff0000) | (ANIM << 16)
        }
        return v
    }
    def resCopy = new File(out, 'res-swapped')
    resCopy.deleteDir()
    appRes.eachFileRecurse { f ->
        if (f.isFile()) {
            def d = new File(resCopy, appRes.toPath().relativize(f.toPath()).toString())
            d.parentFile.mkdirs(); Files.copy(f.toPath(), d.toPath())
        }
    }
    // aapt v1 wants an id declared before a layout names it with @id/ (no +): declare them all up front
    def forwardIds = new TreeSet()
    resCopy.eachFileRecurse { f -> if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@id\/([A-Za-z0-9_]+)/).each { forwardIds << it[1] } }
    new File(resCopy, 'values').mkdirs()
    new File(resCopy, 'values/aapt1_ids.xml').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            forwardIds.collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    def pub = new File(resCopy, 'values/public.xml')
    if (pub.exists()) {
        pub.write(pub.getText('UTF-8').replaceAll(/id="(0x[0-9a-fA-F]{8})"/) { all, id ->
            "id=\"0x${String.format('%08x', swapId((int) Long.parseLong(id.substring(2), 16)))}\""
        }, 'UTF-8')
    }
    rTxtDir.deleteDir(); rTxtDir.mkdirs(); new File(out, 'aapt-java').mkdirs()
    def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifestFile.absolutePath,
               '-I', '/usr/share/android-framework-res/framework-res.apk', '--min-sdk-version', '21',
               '--target-sdk-version', '34', '-F', apk.absolutePath, '-J', new File(out, 'aapt-java').absolutePath, '--output-text-symbols', rTxtDir.absolutePath,
               '-S', resCopy.absolutePath]
    aarRes.each { cmd += ['-S', it.absolutePath] }
    // -Daapt.tolerant=true (the helpers' shared working tree): files aapt rejects are dropped, with a warning
    boolean tolerant = session.userProperties['aapt.tolerant'] == 'true'
    for (int attempt = 0; ; attempt++) {
        def proc = cmd.execute()
        def err = new StringBuffer()
        proc.consumeProcessOutput(err, err)
        int rc = proc.waitFor()
        if (rc == 0) break
        def bad = (err.toString() =~ /(?m)^(\S*res-swapped\/\S+?):\d+: error/).collect { it[1] }.unique()
        if (!tolerant || attempt > 8 || !bad) throw new RuntimeException("aapt failed (${rc}):\n${err}")
        bad.each { log.warn("aapt rejects ${it}: left out of this build"); new File(it).delete() }
    }

    // undo the swap: R.txt
    def rTxt = new File(rTxtDir, 'R.txt')
    rTxt.write(rTxt.getText('UTF-8').replaceAll(/0x7f0[14][0-9a-f]{4}/) { String h ->
        "0x${String.format('%08x', swapId((int) Long.parseLong(h.substring(2), 16)))}"
    }, 'UTF-8')

    // ... and the binary resources
    def le = { byte[] b, int o -> (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8) | ((b[o + 2] & 0xff) << 16) | ((b[o + 3] & 0xff) << 24) }
    def le16 = { byte[] b, int o -> (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8) }
    def put = { byte[] b, int o, int v -> b[o] = (byte) v; b[o + 1] = (byte) (v >> 8); b[o + 2] = (byte) (v >> 16); b[o + 3] = (byte) (v >> 24) }
    def fixRef = { byte[] b, int o -> put(b, o, swapId(le(b, o))) }
    def fixValue = { byte[] b, int o ->   // Res_value at o: size(2) res0(1) dataType(1) data(4)
        int dt = b[o + 3] & 0xff
        if (dt == 0x01 || dt == 0x02 || dt == 0x07 || dt == 0x08) fixRef(b, o + 4)
    }
    def patchXml = { byte[] b ->
        int pos = le16(b, 2)
        while (pos + 8 <= b.length) {
            int type = le16(b, pos), hsize = le16(b, pos + 2), size = le(b, pos + 4)
            if (size <= 0) break
            if (type == 0x0180) {           // resource map: attribute ids
                for (int o = pos + hsize; o < pos + size; o += 4) fixRef(b, o)
            } else if (type == 0x0102) {    // start element
                int ext = pos + hsize
                int attrStart = le16(b, ext + 8), attrSize = le16(b, ext + 10), attrCount = le16(b, ext + 12)
                for (int i = 0; i < attrCount; i++) fixValue(b, ext + attrStart + i * attrSize + 12)
            }
            pos += size
        }
    }
    def patchArsc = { byte[] b ->
        int pos = le16(b, 2)
        while (pos + 8 <= b.length) {
            int type = le16(b, pos), size = le(b, pos + 4)
            if (type == 0x0200) {           // package
                int hsize = le16(b, pos + 2)
                int typeStrings = pos + le(b, pos + 8 + 4 + 256)
                // type string pool: swap the offsets of entries ANIM-1 and ATTR-1
                int poolH = le16(b, typeStrings + 2)
                int o1 = typeStrings + poolH + (ANIM - 1) * 4, o2 = typeStrings + poolH + (ATTR - 1) * 4
                int t1 = le(b, o1); put(b, o1, le(b, o2)); put(b, o2, t1)
                int p = pos + hsize
                while (p < pos + size) {
                    int ct = le16(b, p), ch = le16(b, p + 2), cs = le(b, p + 4)
                    if (ct == 0x0202 || ct == 0x0201) {
                        int id = b[p + 8] & 0xff
                        if (id == ANIM) b[p + 8] = (byte) ATTR else if (id == ATTR) b[p + 8] = (byte) ANIM
                    }
                    if (ct == 0x0201) {
                        int entryCount = le(b, p + 12), entriesStart = le(b, p + 16)
                        int flags = b[p + 9] & 0xff
                        for (int i = 0; i < entryCount; i++) {
                            int off
                            if ((flags & 0x01) != 0) { // sparse
                                off = le16(b, p + ch + i * 4 + 2) * 4
                            } else {
                                off = le(b, p + ch + i * 4)
                                if (off == -1) continue
                            }
                            int e = p + entriesStart + off
                            int esize = le16(b, e), eflags = le16(b, e + 2)
                            if ((eflags & 0x0001) != 0) {   // complex: map entry
                                fixRef(b, e + 8)            // parent
                                int count = le(b, e + 12)
                                int m = e + esize
                                for (int k = 0; k < count; k++, m += 12) { fixRef(b, m); fixValue(b, m + 4) }
                            } else {
                                fixValue(b, e + esize)
                            }
                        }
                    }
                    p += cs
                }
            }
            pos += size
        }
    }
    def tmp = new File(out, 'resources.ap_.tmp')
    new ZipFile(apk).withCloseable { zip ->
        new ZipOutputStream(new FileOutputStream(tmp)).withCloseable { zos ->
            zip.entries().each { ZipEntry e ->
                byte[] data = zip.getInputStream(e).bytes
                if (e.name == 'resources.arsc') patchArsc(data)
                else if (e.name.endsWith('.xml') && data.length > 8 && le16(data, 0) == 0x0003) patchXml(data)
                def ne = new ZipEntry(e.name)
                if (e.method == ZipEntry.STORED) {
                    ne.method = ZipEntry.STORED; ne.size = data.length; ne.compressedSize = data.length
                    def crc = new java.util.zip.CRC32(); crc.update(data); ne.crc = crc.value
                }
                zos.putNextEntry(ne); zos.write(data); zos.closeEntry()
            }
        }
    }
    Files.move(tmp.toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING)

    // R.java for the app's packages (every symbol) and for each AAR's package (its own symbols)
    def symbols = new File(rTxtDir, 'R.txt').readLines('UTF-8').findAll { it.trim() }.collect { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        m.find(); [kind: m.group(1), type: m.group(2), name: m.group(3), value: m.group(4)]
    }
    def byKey = symbols.collectEntries { [("${it.type} ${it.name}".toString()): it] }
    def writeR = { String pkg, List syms ->
        def sb = new StringBuilder("package ${pkg};\n\n// Generated by build-scripts/prepare.groovy from aapt's symbols.\npublic final class R {\n")
        syms.groupBy { it.type }.each { type, list ->
            sb.append("  public static final class ${type} {\n")
            list.each { s ->
                if (s.kind == 'int[]') sb.append("    public static final int[] ${s.name} = ${s.value};\n")
                else sb.append("    public static final int ${s.name} = ${s.value};\n")
            }
            sb.append('  }\n')
        }
        sb.append('}\n')
        def f = new File(genR, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs(); f.write(sb.toString(), 'UTF-8')
    }
    genR.deleteDir()
    APP_R_PACKAGES.each { writeR(it, symbols) }
    aarPackages.each { pkg, rtxt ->
        if (pkg in APP_R_PACKAGES || !rtxt.exists()) return
        def own = rtxt.readLines('UTF-8').findAll { it.trim() }.collect { line ->
            def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
            m.find() ? byKey["${m.group(2)} ${m.group(3)}".toString()] : null
        }.findAll { it != null }
        writeR(pkg, own)
    }
    stampFile.text = stampText
}

// ---------------------------------------------------------------------------------------------
// 4. Robolectric reads the manifest and the resource package from this file on the test class path.
// ---------------------------------------------------------------------------------------------
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifestFile.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=com.ddjz.bookkeeping\n"
