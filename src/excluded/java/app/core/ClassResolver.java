/*
 * Resolves a class key by scanning the package fragments the provider returns for the key's
 * package and asking each deserialized fragment's own lookup, returning the first hit.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ClassResolver implements ClassLookup {
    public final FragmentProvider packageFragmentProvider;

    public ClassResolver(FragmentProvider packageFragmentProvider) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "packageFragmentProvider");
        this.packageFragmentProvider = packageFragmentProvider;
    }

    @Override
    public ClassEntry resolveClass(ClassKey classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        for (PackageFragment packageFragment : (List<PackageFragment>) FragmentProviders.fragmentsOf(this.packageFragmentProvider, classId.getPackageName())) {
            // Other fragment kinds are skipped, and fragment order decides which entry wins.
            if (packageFragment instanceof DeserializedFragment) {
                ClassEntry entry = ((DeserializedFragment) packageFragment).getClassLookup().resolveClass(classId);
                if (entry != null) {
                    return entry;
                }
            }
        }
        // Also reached when the package has no fragments.
        return null;
    }
}
