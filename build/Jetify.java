// Build step: rewrites the support-library references in an AAR to AndroidX (arouter-api 1.5.2
// still calls android.support.v4), with the served jetifier-processor. Usage: Jetify IN OUT
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // The processor takes jetifier's built-in default configuration, the bundled
        // support-to-AndroidX mapping, so no config file has to be supplied.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, true, false, null);
        // Exactly one mapping is transformed, args[0] read and args[1] written; with fewer than
        // two arguments the array access throws before the processor runs.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
