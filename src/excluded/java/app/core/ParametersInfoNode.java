/*
 * Tree-like node holding an image type info, a list of parameter infos and an optional name. The
 * constructor builds the parent as the node's only link.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class ParametersInfoNode {
    public final TypeInfo imageInfo;
    public final List parametersInfo;
    public final String name;
    public final ParametersInfoNode parent;

    public ParametersInfoNode(TypeInfo imageInfo, List parametersInfo, String name) {
        Intrinsics.checkNotNullParameter(parametersInfo, "parametersInfo");
        this.imageInfo = imageInfo;
        this.parametersInfo = parametersInfo;
        this.name = name;
        // The derived parent has no name, so it has no parent of its own and the chain stops after
        // one level.
        ParametersInfoNode parent = null;
        // A named node gets a parent built from the derived infos, without a name.
        if (name != null) {
            TypeInfo parentInfo = imageInfo != null ? imageInfo.derive() : null;
            // Null infos stay null in the parent list. The list starts at the input's size, or 10
            // when that size is not known.
            ArrayList parentParameters = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parametersInfo, 10));
            for (TypeInfo info : (List<TypeInfo>) parametersInfo) {
                parentParameters.add(info != null ? info.derive() : null);
            }
            parent = new ParametersInfoNode(parentInfo, parentParameters, null);
        }
        this.parent = parent;
    }

    public final String getName() {
        return this.name;
    }

    public final List getParametersInfo() {
        return this.parametersInfo;
    }

    public final TypeInfo getImageInfo() {
        return this.imageInfo;
    }

    public final ParametersInfoNode getParent() {
        return this.parent;
    }
}
