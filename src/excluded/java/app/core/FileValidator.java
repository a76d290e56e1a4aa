/*
 * Wraps a file producer so each produced file is checked against the Preferences file extension.
 * Every invoke calls the producer again, then returns that file or throws.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class FileValidator extends UnaryFunction implements Provider2 {
    public final Provider2 $produceFile;

    public FileValidator(Provider2 provider2) {
        super(0);
        this.$produceFile = provider2;
    }

    @Override // app.core.Provider2
    public final File invoke() {
        File fileExtension = (File) this.$produceFile.invoke();
        String extension = FileUtils.getExtension(fileExtension);
        PreferencesFile preferencesFile = PreferencesFile.PREFERENCES;
        // A mismatch throws IllegalStateException whose message names both the file and the
        // required extension.
        if (Intrinsics.areEqual(extension, preferencesFile.getExtension())) {
            return fileExtension;
        }
        throw new IllegalStateException(("File extension for file: " + fileExtension + " does not match required extension for Preferences file: " + preferencesFile.getExtension()).toString());
    }
}
