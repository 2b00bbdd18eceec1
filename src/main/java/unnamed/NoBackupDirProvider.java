/*
 * Stateless singleton that returns Context.getNoBackupFilesDir(), checking both the context
 * argument and the returned File with NullChecks, so a null on either side fails there.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.DoNotInline;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class NoBackupDirProvider {
    public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

    @DoNotInline
    @NotNull
    public final File getNoBackupDir(@NotNull Context context) {
        NullChecks.checkParameterNotNull(context, "context");
        File noBackupFilesDir = context.getNoBackupFilesDir();
        NullChecks.checkValueNotNull(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }
}
