// Rewrites the android.support references of the listed jars to androidx, in place (run by pom.xml).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Each argument is a jar path, handled one at a time; an exception from any step ends main, so
 * later paths are left untouched.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File in = new File(path);
            // The processor writes to a separate file next to the input, so the original jar is
            // never read and written at once.
            File out = new File(path + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(in, out)), false, false);
            // REPLACE_EXISTING puts the rewritten jar at the original path; this runs only after
            // transform2 returns.
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
