// Puts each resolved AAR's classes on Maven's own class paths (compile, kapt, test): Maven knows no AARs.
// For every artifact of type aar: target/aar-jars/<g>.<a>-<v>.jar = classes.jar + libs/*.jar, and the
// artifact's file becomes that jar. Also sets aars.main, aars.all (the .aar files, for the resource step)
// and android.all.jar.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def outDir = new File(project.build.directory, 'aar-jars')
outDir.mkdirs()
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'aar'; handler.language = 'java'; handler.addedToClasspath = true
def main = []; def all = []
project.artifacts.each { a ->
    if (a.groupId == 'org.robolectric' && a.artifactId == 'android-all') project.properties['android.all.jar'] = a.file.path
    if (a.type != 'aar' || !a.file.name.endsWith('.aar')) return
    all << a.file.path
    if (a.scope in ['compile', 'runtime']) main << a.file.path
    File jar = new File(outDir, "${a.groupId}.${a.artifactId}-${a.version}.jar")
    if (!jar.exists() || jar.lastModified() < a.file.lastModified()) {
        def seen = [] as Set
        new ZipFile(a.file).withCloseable { aar ->
            jar.withOutputStream { os ->
                new ZipOutputStream(os).withCloseable { out ->
                    out.putNextEntry(new ZipEntry('META-INF/')); out.closeEntry(); seen << 'META-INF/'
                    aar.entries().findAll { it.name == 'classes.jar' || (it.name.startsWith('libs/') && it.name.endsWith('.jar')) }.each { inner ->
                        File tmp = File.createTempFile('aar', '.jar')
                        tmp.withOutputStream { it << aar.getInputStream(inner) }
                        new ZipFile(tmp).withCloseable { z ->
                            z.entries().each { e ->
                                if (e.isDirectory() || !seen.add(e.name)) return
                                out.putNextEntry(new ZipEntry(e.name)); out << z.getInputStream(e); out.closeEntry()
                            }
                        }
                        tmp.delete()
                    }
                }
            }
        }
    }
    a.file = jar
    a.artifactHandler = handler
}
project.properties['aars.main'] = main.join(':')
project.properties['aars.all'] = all.join(':')
