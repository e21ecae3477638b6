/*
 * Stand-in sample: the main class of the sample UAB component that the repository manager
 * stand-in serves.
 */
package standin.sample;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

/**
 * Prints the arguments it is started with, and appends them to demo-tool.log in its working
 * folder.
 */
public final class DemoTool {

    private DemoTool() {
    }

    public static void main(final String[] args) throws IOException {
        final String line = "demo-tool received: " + Arrays.toString(args);
        System.out.println(line);
        final FileWriter log = new FileWriter("demo-tool.log", true);
        log.write(line + System.getProperty("line.separator"));
        log.close();
    }
}
