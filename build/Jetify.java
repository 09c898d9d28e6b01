// Build step (run by the pom with jetifier-processor on its class path): rewrites the support-library
// AARs that the registry serves only in their pre-AndroidX form (grantor, hellocharts) to AndroidX.
// Arguments: pairs of "input.aar output.aar".
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        // Arguments are taken two at a time as input and output paths; a lone trailing argument
        // has no partner and is skipped, so five arguments give two mappings.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // Loads the jetifier's bundled default config and transforms every mapped file in one
        // pass; the boolean flags are passed as they stand.
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null).transform2(files, true, false);
    }
}
