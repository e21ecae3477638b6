package research.ch.cern.unicos.utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies streams into files.
 */
public final class StreamCopier {

    private StreamCopier() {
    }

    /**
     * Copies the whole stream into the file, creating its folders, and closes the stream.
     */
    public static void copy(final InputStream in, final String fileName) throws IOException {
        final File file = new File(fileName);
        // getAbsoluteFile gives a bare file name such as "out.txt" a parent folder; the relative
        // File alone would return a null parent.
        file.getAbsoluteFile().getParentFile().mkdirs();
        final OutputStream out = new FileOutputStream(file);
        try {
            final byte[] buffer = new byte[8192];
            int read;
            // Only -1 ends the copy, so a read of zero bytes just writes nothing and loops again.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
